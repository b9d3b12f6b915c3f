/*
 * Packs several unrelated small actions into one function type: each instance pairs a target with
 * a kind code. Invoking it casts the target to the type that kind needs. It then either returns
 * something (a list size, an array iterator, the stored legacyPin preference, a deeplink listener
 * set, or a new dialog fragment carrying its argument) or performs a side effect such as clearing
 * a text field, going back, dismissing a dialog, or applying a language and starting onboarding.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.core.os.bundleOf
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment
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
import kotlinx.collections.immutable.ImmutableList

// Shared function object: [kind] selects which action runs on [target].
class DispatchingAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each kind expects its own target type, and a mismatched target throws ClassCastException at
     * the cast. Any kind not listed, negative ones included, yields Unit.
     */
    override fun invoke(): Any? {
        // Kinds 0, 17, 19 and 20 only perform an action and fall through to the final return, so
        // callers receive Unit from them too.
        when (kind) {
            0 -> {
                val state = target as TextFieldState
                state.clearText()
            }
            1 -> {
                return (target as ImmutableList<*>).size
            }
            2 -> {
                return (target as WalletApplication).preferencesLazy.value.applicationPreferences.legacyPin
            }
            7 -> {
                val destiny = target as CurrencyDestiny
                // The destiny goes into the fragment's arguments Bundle under this key rather than
                // through a constructor, so it survives the system recreating the fragment; kinds
                // 16 and 21 build their dialogs the same way.
                return CurrencyDialogFragment().apply { arguments = bundleOf("EXTRA_CURRENCY_DESTINY" to destiny) }
            }
            8 -> {
                return (target as Array<*>).iterator()
            }
            // Kind 9 passes the target back with no cast, so it is the one branch that accepts
            // null or a target of any type.
            9 -> {
                return target
            }
            15 -> {
                return (target as LazyDeeplinkListenerSet).deeplinkListenerSet
            }
            16 -> {
                val addressInfo = target as WalletAddressInfo
                return WalletAddressDialogFragment().apply { arguments = bundleOf("ARG_ADDRESS_INFO" to addressInfo) }
            }
            17 -> {
                val activity = target as ScannerActivity
                // Going through the dispatcher lets any registered back callbacks run first
                // instead of finishing the activity directly.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            19 -> {
                val activity = target as TeldaTixActivity
                val viewModel = activity.viewModelLazy.value
                // The selected language code is applied to the activity and passed to the support
                // interactor before onboarding is launched.
                viewModel.languageInteractor.applyLanguage(activity, viewModel.selectedLanguageCode)
                viewModel.supportInteractor.setLanguage(viewModel.selectedLanguageCode)
                // The application context must implement FeatureContainer, otherwise this cast
                // throws.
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
        }
        return Unit
    }
}
