/*
 * Runs one of many unrelated single-argument function bodies, chosen by the integer passed at
 * construction and fixed for the object's lifetime. Cases 0 to 14 forward the argument to helper
 * functions, and 15 to 20 only type-check it. The remaining cases extract a fiat code, build a
 * currency dialog view model from creation extras, configure a JSON builder, read a two-factor
 * flag, log a value or render a type projection. The TypeReference constructor always selects case
 * 28, and numbers outside 0 to 28 reach a final null check.
 */
package io.intercom.android.sdk.m5.utils

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi
import io.zalsarix.feature.currency.impl.domain.dialog.ClassicActiveCurrencyInteractorImpl
import io.zalsarix.feature.currency.impl.models.ActiveFiat
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel
import io.zalsarix.feature.parser.impl.serializer.BigDecimalSerializer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.block.BlockViewKt
import io.intercom.android.sdk.survey.block.CodeBlockKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.collections.immutable.ExtensionsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import timber.log.Timber
import java.math.BigDecimal

/**
 * Shared body for several single-argument lambdas; [a] selects which one runs.
 */
class a_2(@JvmField val a: Int) : Function1<Any?, Any?> {

    // The reference itself is not needed; it only selects the type projection lambda.
    constructor(reference: TypeReference) : this(28)

    /**
     * Each case first casts p1 to the type it expects, so a wrong argument type throws
     * ClassCastException before any work is done. Every matched case returns directly, so only an
     * unmatched a reaches the final line.
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            // Cases 0 to 14 pass the cast argument straight to a helper and return its result
            // unchanged.
            0 -> return TextFieldSaver.a(p1 as List<*>)
            1 -> return BlockViewKt.b(p1 as List<*>)
            2 -> return BlockViewKt.e(p1 as TextLayoutResult)
            3 -> return CodeBlockKt.b(p1 as TextLayoutResult)
            4 -> return TextBlockKt.f(p1 as TextLayoutResult)
            5 -> return TextBlockKt.b(p1 as List<*>)
            6 -> return QuestionComponentKt.c(p1 as AnswerClickData)
            7 -> return SurveyComponentKt.l(p1 as String)
            8 -> return SurveyComponentKt.e(p1 as SurveyState.Content.SecondaryCta)
            9 -> return SurveyComponentKt.j(p1 as CoroutineScope)
            10 -> return SurveyComponentKt.i(p1 as String)
            11 -> return SurveyComponentKt.f(p1 as CoroutineScope)
            12 -> return SurveyComponentKt.c(p1 as String)
            13 -> return SurveyCtaButtonComponentKt.f(p1 as SurveyState.Content.SecondaryCta)
            14 -> return SurveyTopBarComponentKt.f(p1 as DrawScope)
            // Cases 15 to 20 do nothing beyond the cast and return Unit. A null or wrongly typed
            // argument still fails the cast.
            15 -> {
                p1 as String
                return Unit
            }

            16 -> {
                p1 as String
                return Unit
            }

            17 -> {
                p1 as Throwable
                return Unit
            }

            18 -> {
                p1 as String
                return Unit
            }

            19 -> {
                p1 as String
                return Unit
            }

            20 -> {
                p1 as Throwable
                return Unit
            }

            21 -> {
                // Returns the fiat code of the active fiat.
                val fiat = p1 as ActiveFiat
                return fiat.fiatCode
            }

            22 -> {
                // Case 22 needs the Application under APPLICATION_KEY, which the
                // AndroidViewModelFactory extras provide. If the key is missing, the cast fails.
                val creationExtras = p1 as CreationExtras
                val app: Context = creationExtras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application

                // Resolves the currency feature from the application as its inner API, whose
                // analyticsPlugin and interactor feed the interactor built below.
                val currencyFeatureApi: CurrencyInnerApi =
                    FeatureUtils.getFeatureChecked(app, CurrencyFeatureApi::class.java, CurrencyInnerApi::class.java)

                // The destination is read from a saved state handle created from these same extras
                // under EXTRA_CURRENCY_DESTINY. A missing or differently typed value fails the
                // cast.
                val destiny = creationExtras.createSavedStateHandle().a("EXTRA_CURRENCY_DESTINY") as CurrencyDestiny
                when (destiny) {
                    CurrencyDestiny.CLASSIC -> {
                        // The preferences repository and reactive keeper are both fetched through
                        // the application context, which must implement FeatureContainer or the
                        // cast throws.
                        return CurrencyDialogViewModel(
                            activeCurrencyInteractor = ClassicActiveCurrencyInteractorImpl(
                                currencyInformationOperations = currencyFeatureApi.analyticsPlugin,
                                walletOverviewInteractor = currencyFeatureApi.interactor,
                                preferencesRepository = (app.applicationContext as FeatureContainer).getFeature(
                                    PreferencesApi::class.java
                                ).preferencesRepository
                            ),
                            reactiveKeeper = (app.applicationContext as FeatureContainer).getFeature(
                                ReactiveApi::class.java
                            ).reactiveKeeper
                        )
                    }
                }
            }

            23 -> {
                val list = p1 as List<*>
                return ExtensionsKt.b(list)
            }

            24 -> {
                val builder = p1 as JsonBuilder
                // This assignment replaces any serializers module already on the builder. It
                // registers BigDecimalSerializer as the contextual serializer for BigDecimal, as
                // kotlinx.serialization requires for properties marked @Contextual.
                builder.serializersModule = SerializersModule {
                    contextual(BigDecimal::class, BigDecimalSerializer)
                }

                return Unit
            }

            25 -> {
                val builder = p1 as JsonBuilder
                builder.b = true
                builder.a = false
                builder.d = true
                return Unit
            }

            26 -> {
                val s = p1 as TwoFASettings
                // Returns the Boolean from isEnabled, boxed as Any.
                return s.isEnabled()
            }

            27 -> {
                val s = p1 as String
                // Passes a message containing the new value to Timber under the sys_am tag, then
                // returns Unit.
                Timber.k("sys_am").f("onValueChange($s)")
                return Unit
            }

            28 -> {
                // This case is the one the TypeReference constructor selects. It renders every
                // projection as "*", whatever its variance or type.
                p1 as KTypeProjection
                return "*"
            }
        }
        // This line is reached only when a matches no case, or when a case's inner branch does not
        // return. For example, with a = 40 it returns true for a null argument and false for
        // anything else.
        return (p1 == null)
    }
}
