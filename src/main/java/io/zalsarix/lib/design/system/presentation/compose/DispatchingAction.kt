package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.text.input.TextFieldBufferKt
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import com.google.accompanist.permissions.MutablePermissionState
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher
import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.kyc.impl.presentation.dialogs.KycDialogFragment
import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragment
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import io.zalsarix.wallet.WalletApplication
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

// Shared function object: [kind] selects which action runs on [target].
class DispatchingAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each kind expects its own target type, and a mismatched target throws ClassCastException at
     * the cast. Any kind not listed, negative ones included, goes to the else branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = target as TextFieldState
                val str = state.f()
                // The finally block makes sure state.e(false) runs on every exit, including when
                // one of the buffer calls throws.
                try {
                    TextFieldBufferKt.b(str, 0, str.c.length)
                    TextFieldBufferKt.c(str)
                    state.b(str)
                } finally {
                    state.e(false)
                }
            }
            1 -> {
                return (target as ImmutableList<*>).size
            }
            2 -> {
                return (target as WalletApplication).preferencesLazy.value.getApplicationPreferences().legacyPin
            }
            3 -> {
                return HelpCenterViewModel.a(target as HelpCenterViewModel)
            }
            4 -> {
                return InboxViewModel.a(target as InboxViewModel)
            }
            5 -> {
                return QuestionState.a(target as QuestionState)
            }
            6 -> {
                return TicketsScreenViewModel.a(target as TicketRepository)
            }
            7 -> {
                val destiny = target as CurrencyDestiny
                return CurrencyDialogFragment().apply { arguments = bundleOf("EXTRA_CURRENCY_DESTINY" to destiny) }
            }
            8 -> {
                return (target as Array<*>).iterator()
            }
            9 -> {
                // Kind 9 returns the target unchanged, including null.
                return target
            }
            10 -> {
                return (target as AbstractLongTimeSource).a()
            }
            11 -> {
                val serializer = target as PolymorphicSerializer<*>
                return ContextAwareKt.b(
                    SerialDescriptorsKt.d(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN.a,
                        emptyArray<SerialDescriptor>(),
                        MultiEventDispatcher(serializer, 21)
                    ),
                    serializer.a
                )
            }
            12 -> {
                // Only the first element is read. An empty list throws IndexOutOfBoundsException,
                // and a non-KType first element throws ClassCastException.
                val ktype = (target as ArrayList<*>)[0] as KType
                return ktype.e()
            }
            13 -> {
                val descriptor = target as SerialDescriptorImpl
                return PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.k)
            }
            14 -> {
                val brush = target as ShaderBrushSpan
                val it = (brush.c.value as Size).packedValue
                // 9205357640488583168 is the packed value of an unspecified size
                return if (it == 9205357640488583168L || Size.e(it)) {
                    null
                } else {
                    brush.a.b(it)
                }
            }
            15 -> {
                return LazyDeeplinkListenerSet.resolveListeners(target as LazyDeeplinkListenerSet)
            }
            16 -> {
                val addressInfo = target as WalletAddressInfo
                return WalletAddressDialogFragment().apply { arguments = bundleOf("ARG_ADDRESS_INFO" to addressInfo) }
            }
            17 -> {
                val activity = target as ScannerActivity
                activity.onBackPressedDispatcher.c()
            }
            18 -> {
                val launcher = (target as MutablePermissionState).d
                // launch returns Unit, so error is null only when the safe call skips a null
                // launcher. The exception is thrown exactly when d is null.
                val error: Unit? = launcher?.launch("android.permission.CAMERA")
                if (error == null) {
                    throw IllegalStateException("ActivityResultLauncher cannot be null")
                }
            }
            19 -> {
                val activity = target as TeldaTixActivity
                val viewModel = activity.viewModelLazy.value
                // The language is applied and the support side updated before onboarding starts,
                // so the launched screen comes after both calls. The selected language is read
                // separately for each call.
                viewModel.languageInteractor.applyLanguage(activity, viewModel.selectedLanguageCode)
                viewModel.supportInteractor.setLanguage(viewModel.selectedLanguageCode)
                // applicationContext must implement FeatureContainer, otherwise the cast throws.
                val feature = (activity.applicationContext as FeatureContainer).getFeature(
                    OnboardingFeatureApi::class.java
                )
                val res = feature.featureLauncher
                res.launch(activity)
            }
            20 -> {
                val fragment = target as KycDialogFragment
                fragment.dismiss()
            }
            21 -> {
                val status = target as KycStatus
                return KycDialogFragment().apply { arguments = bundleOf("KEY_KYC_STATUS" to status) }
            }
            else -> {
                return Answer.MediaAnswer.MediaItem.a(target as Answer.MediaAnswer.MediaItem)
            }
        }
        // Branches that do not return end here and yield Unit.
        return Unit
    }
}
