package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt
import androidx.navigation.compose.NavHostKt
import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel
import io.zalsarix.feature.aml.impl.presentation.verification.DispatchEventAction
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeScreenRestyleKt
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.OrderConfirmationDialogFragmentRestyleKt
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeRate
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderScreenRestyleKt
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderViewModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountDetailsInputScreenKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatDepositQrBottomSheetKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawConfirmationDialogKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesBottomSheetKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.WithdrawRecipient
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioLineKt
import io.zalsarix.feature.debug.impl.launcher.DebugFeatureLauncherImpl
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramScreenKt
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixScreenKt
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragmentKt
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragmentKt
import io.zalsarix.lib.entity.models.LanguageModel
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared two-argument callback: [a] selects which body runs, [b] and [c] hold the captured values.
 */
class e(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts b and c to fixed types, so a kind paired with the wrong captured
        // values fails with ClassCastException when invoked. Most branches treat p1 as the
        // Composer and ignore p2.
        when (a) {
            0 -> {
                val scope = b as ContextMenuScope
                val colors = c as ContextMenuColors
                val composer = p1 as Composer
                scope.a(colors, composer, RecomposeScopeImplKt.a(1))
            }
            1 -> {
                val parentInstance = b as RememberManager
                val slots = c as SlotWriter
                val groupSlotIndex = p1 as Int
                // The lifecycle-callback check must come first. An object that is also a holder or
                // a scope is handled only as a callback.
                if (p2 is ComposeNodeLifecycleCallback) {
                    parentInstance.c(p2)
                } else if (p2 is RememberObserverHolder) {
                    // Holders wrapping a ReusableRememberObserver are left alone, with neither the
                    // slot call nor the remember manager notification.
                    if (p2.a !is ReusableRememberObserver) {
                        // In both this branch and the scope branch, the slot call runs before the
                        // object is notified.
                        ComposerKt.g(slots, groupSlotIndex, p2)
                        parentInstance.g(p2)
                    }
                } else if (p2 is RecomposeScopeImpl) {
                    ComposerKt.g(slots, groupSlotIndex, p2)
                    p2.c()
                }
            }
            2 -> {
                val list = b as List<Any?>
                val collection = c as kotlin.collections.Collection<Any?>
                val composer = p1 as Composer
                DialogHostKt.b(list, collection, composer, RecomposeScopeImplKt.a(1))
            }
            3 -> {
                val holder = b as SaveableStateHolder
                val content = c as ComposableLambdaImpl
                val composer = p1 as Composer
                NavBackStackEntryProviderKt.b(holder, content, composer, RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val firstText = b as String
                val secondText = c as String
                val composer = p1 as Composer
                WithdrawStatusScreenKt.StatusInfoItem(firstText, secondText, composer, RecomposeScopeImplKt.a(1))
            }
            5 -> {
                val model = b as SimpleAmlVerificationModel
                val onEvent = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The second argument is false only when the two low bits of changed equal 2. For
                // example, changed = 2 gives false, while 0, 1 or 3 give true. When r returns
                // false, H() runs instead of emitting content.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // An empty price shows no button, but a group is still opened so that J()
                    // below always has one to close.
                    if (model.getPrice().length > 0) {
                        // The two branches open groups with different keys, so the button and the
                        // empty case never share slots.
                        composer.P(1058697622)
                        val stringResource = StringResources_androidKt.b(
                            composer,
                            com.casheron.R.string.aml_verification_verify
                        )
                        val buttonEnabled = model.isWidgetsEnabled() && model.isVerificationButtonEnabled()
                        val buttonModifier = WindowInsetsPadding_androidKt.a(
                            WindowInsetsPadding_androidKt.b(
                            PaddingKt.f(
                                SizeKt.g(ComposeToolsKt.addTestTag(Modifier.q0, "amlCheckButton"), 1f),
                                16f)))
                        // O reports whether onEvent differs from the value recorded at this
                        // position on the previous composition.
                        val onEventChanged = composer.O(onEvent)
                        var onClick = composer.z()
                        // Rebuild the click handler only when the callback changed or nothing is cached yet
                        if (onEventChanged || onClick == Composer.Companion.Empty) {
                            onClick = DispatchEventAction(onEvent, 2)
                            composer.s(onClick)
                        }
                        ButtonComponentKt.ButtonComponent(
                            stringResource,
                            onClick as Function0<Unit>,
                            buttonModifier,
                            null,
                            null,
                            0L,
                            buttonEnabled,
                            0.0f,
                            0.0f,
                            0L,
                            null,
                            0.0f,
                            composer,
                            0,
                            4024
                        )
                    } else {
                        composer.P(1054485838)
                    }
                    // This closes whichever group P opened in the branch above. Both paths must
                    // open exactly one group.
                    composer.J()
                } else {
                    // This path runs only when r returned false. The previous content is kept and
                    // nothing is emitted.
                    composer.H()
                }
            }
            6 -> {
                val rate = b as ExchangeRate
                val modifier = c as Modifier
                val composer = p1 as Composer
                CoinsExchangeScreenRestyleKt.ExchangeRateRow(rate, modifier, composer, RecomposeScopeImplKt.a(49))
            }
            7 -> {
                val viewModel = b as CoinsExchangeViewModel
                val onBack = c as Function0<Unit>
                val composer = p1 as Composer
                CoinsExchangeScreenRestyleKt.CoinsExchangeScreenRestyle(viewModel, onBack, composer, RecomposeScopeImplKt.a(1))
            }
            8 -> {
                val order = b as NewOrder
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                OrderConfirmationDialogFragmentRestyleKt.OrderConfirmationContent(order, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            9 -> {
                val viewModel = b as SuccessOrderViewModel
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                SuccessOrderScreenRestyleKt.SuccessOrderScreenRestyle(viewModel, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            10 -> {
                val state = b as FieldState
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                AccountDetailsInputScreenKt.AccountFieldInput(state, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            11 -> {
                val text = b as String
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                FiatDepositQrBottomSheetKt.FiatDepositQrBottomSheet(text, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            12 -> {
                val recipient = b as WithdrawRecipient
                val modifier = c as Modifier
                val composer = p1 as Composer
                WithdrawConfirmationDialogKt.WithdrawRecipientInfo(recipient, modifier, composer, RecomposeScopeImplKt.a(49))
            }
            13 -> {
                val method = b as WithdrawalMethod
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                WithdrawRequisitesBottomSheetKt.WithdrawRequisitesBottomSheet(method, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            14 -> {
                val format = b as CoinFormat
                val amount = c as BigDecimal
                val composer = p1 as Composer
                AffiliateProgramScreenKt.AffiliateAmount(format, amount, composer, RecomposeScopeImplKt.a(1))
            }
            15 -> {
                val items = b as ImmutableList<Any?>
                val onSelect = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                SingleCoinDialogFragmentKt.SingleCoinList(items, onSelect, composer, RecomposeScopeImplKt.a(1))
            }
            16 -> {
                // Each call stores one element at the next free index and advances the shared
                // counter. For example, after three calls indexRef.element is 3 and contexts[0..2]
                // are filled. The array must have room for every element passed in, or the store
                // throws.
                val contexts = b as Array<CoroutineContext?>
                val indexRef = c as Ref.IntRef
                // Only p2 is used here, and p1 is ignored.
                val element = p2 as CoroutineContext.Element
                val index = indexRef.element
                // The old value is read before the increment, so the element lands at the index
                // the counter held on entry.
                indexRef.element = index + 1
                contexts[index] = element
            }
            17 -> {
                val items = b as ImmutableList<Any?>
                val modifier = c as Modifier
                val composer = p1 as Composer
                PortfolioLineKt.PortfolioLine(items, modifier, composer, RecomposeScopeImplKt.a(49))
            }
            18 -> {
                val launcher = b as DebugFeatureLauncherImpl
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                launcher.Content(onAction, composer, RecomposeScopeImplKt.a(1))
            }
            19 -> {
                val themeFlag = b as Boolean?
                val content = c as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                ThemeKt.ZalsarixThemeWithNullableFlag(themeFlag, content, composer, RecomposeScopeImplKt.a(55))
            }
            20 -> {
                val info = b as WalletAddressInfo
                val onAction = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                WalletAddressDialogFragmentKt.WalletAddressContent(info, onAction, composer, RecomposeScopeImplKt.a(49))
            }
            21 -> {
                val controller = b as NavHostController
                val activity = c as GlobalNavigationActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip check as the button branch. Content is emitted unless
                // the low two bits of changed equal 2.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The start destination is fixed and does not depend on the captured values.
                    val startDestination = BottomScreenRoute.Dashboard
                    // When the activity is unchanged and a builder is cached, the same builder
                    // instance is passed to NavHostKt.b again.
                    val activityChanged = composer.B(activity)
                    var builder = composer.z()
                    // Rebuild the graph builder only when the activity changed or nothing is cached yet
                    if (activityChanged || builder == Composer.Companion.Empty) {
                        // The builder captures the activity, so a new activity requires a new
                        // builder. Otherwise the graph would keep the old one.
                        builder = MultiEventDispatcher(activity, 28)
                        composer.s(builder)
                    }
                    NavHostKt.b(
                        controller,
                        startDestination,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        builder as Function1<Any?, Unit>,
                        composer,
                        BottomScreenRoute.Dashboard.`$stable` shl 3,
                        2044
                    )
                } else {
                    composer.H()
                }
            }
            else -> {
                val language = b as LanguageModel
                val onSelect = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                TeldaTixScreenKt.LanguageItem(language, onSelect, composer, RecomposeScopeImplKt.a(1))
            }
        }
        // Every branch returns Unit, including the slot-writer and array-filling branches, which
        // compose nothing.
        return Unit
    }

    // The second int is not stored; [kind] selects the body.
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)
}
