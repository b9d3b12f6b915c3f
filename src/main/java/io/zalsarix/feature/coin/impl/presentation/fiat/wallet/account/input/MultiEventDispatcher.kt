@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.ui.GlobalNavigationContent
import com.google.mlkit.vision.barcode.common.Barcode
/* Out of the build (see README): imports of kinds 0-7 and 16, lambdas nothing built constructs.
import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderActivity
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderEvent
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionActivity
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionEvent
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractorImpl
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.more.impl.domain.time.Tick
import io.zalsarix.feature.more.impl.domain.time.formatTime
import io.zalsarix.feature.more.impl.models.RepeatState
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepViewModel
import io.zalsarix.feature.onboarding.impl.models.OnboardingEvent
import io.zalsarix.feature.onboarding.impl.presentation.OnboardingActivity
*/
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockActivity
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.scanner.impl.presentation.BarcodeAnalyzer
/* Out of the build (see README): imports of kind 9 (2FA screens).
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity
*/
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragment
import io.zalsarix.lib.design.system.dialog.SystemMessageDialogFragment
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
/* Out of the build (see README): Intercom internals of kinds 14 and 15 (R8-merged SDK code).
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation
*/
import kotlinx.coroutines.flow.update
/* Out of the build (see README): kotlinx-coroutines internal of kind 20 (R8-merged library code).
import kotlinx.coroutines.sync.MutexImpl
*/
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import timber.log.Timber
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref

/**
 * Each kind casts target and input to a fixed pair of types, so pairing a kind with the wrong
 * receiver or argument throws ClassCastException. Kinds that only cause side effects return Unit;
 * the others return a String, a Boolean, a field value or a serializer.
 */
class MultiEventDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /* Out of the build (see README): the Mutex constructor of kind 20 (R8-merged library code).
    /**
     * The owner argument is not kept; only the mutex is stored, with kind 20.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 20)
    */

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            /* Out of the build (see README): kinds 0-7, twins of the built screens' own event handling (nothing builds these kinds).
            0 -> {
                val activity = target as AccountDetailsInputActivity
                val event = input as AccountDetailsInputEvent
                if (event == AccountDetailsInputEvent.OnBackPressed) {
                    activity.onBackPressedDispatcher.c()
                } else if (event == AccountDetailsInputEvent.OnConfirmClick) {
                    activity.viewModel.onEvent(event)
                } else if (event is AccountDetailsInputEvent.OnMethodCreated) {
                    // -1 is Activity.RESULT_OK. The created method goes back to the caller before
                    // this screen closes.
                    activity.setResult(-1, Intent().putExtra("extra_bank_account_details", event.method))
                    activity.finish()
                } else {
                    activity.viewModel.onEvent(event)
                }
                Unit
            }
            1 -> {
                val field = input as AccountField
                (target as List<FieldState>).first { it.field == field }.value
            }
            2 -> {
                val activity = target as FiatWalletDepositActivity
                val event = input as FiatWalletDepositEvent
                when {
                    // Back press and copy are handled here in the activity, and every other event
                    // updates view model state.
                    event == FiatWalletDepositEvent.OnBackPressed -> activity.onBackPressedDispatcher.c()
                    // The text is copied under the label "requisite".
                    event is FiatWalletDepositEvent.OnCopyRequisiteClick ->
                        (activity.getSystemService("clipboard") as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("requisite", event.requisite))
                    else -> {
                        val state = activity.viewModel.mutableState
                        when (event) {
                            // The outer when has already handled back press and copy, so these
                            // inner branches are unreachable and exist only to keep the when
                            // exhaustive.
                            FiatWalletDepositEvent.OnBackPressed -> panic()
                            FiatWalletDepositEvent.OnShareClick -> state.update { it.copy(isQrDialogVisible = true) }
                            FiatWalletDepositEvent.DismissQrDialog -> state.update { it.copy(isQrDialogVisible = false) }
                            is FiatWalletDepositEvent.OnCopyRequisiteClick -> panic()
                            is FiatWalletDepositEvent.OnShowBankSelector ->
                                state.update { it.copy(bankSelector = event.selector) }
                            FiatWalletDepositEvent.DismissBankSelector -> state.update { it.copy(bankSelector = null) }
                            is FiatWalletDepositEvent.OnIntermediaryBankSelected -> state.update { model ->
                                val items = model.paymentDetails.toMutableList()
                                // getOrNull returns null for an out-of-range position, so a bad
                                // position leaves the model unchanged and does not throw.
                                val bank = items.getOrNull(event.position) as? DepositListItem.IntermediaryBank
                                // Only an intermediary bank row can take a selection
                                if (bank != null) {
                                    items[event.position] = bank.copy(selectedBank = event.bank)
                                    model.copy(paymentDetails = items)
                                } else {
                                    model
                                }
                            }
                            is FiatWalletDepositEvent.OnErrorChange -> state.update { it.copy(error = null) }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val activity = target as FiatWalletDetailsActivity
                val event = input as FiatWalletDetailsEvent
                when {
                    // Navigation events start new screens from the activity. Only the error reset
                    // reaches the view model's state.
                    event == FiatWalletDetailsEvent.OnBackPressed -> activity.onBackPressedDispatcher.c()
                    event is FiatWalletDetailsEvent.OnDepositClick -> {
                        val intent = Intent(activity, FiatWalletDepositActivity::class.java)
                        intent.putExtra("EXTRA_FIAT_CODE", event.fiatCode)
                        intent.putExtra("EXTRA_CURRENT_BALANCE", event.currentBalance)
                        intent.putExtra("EXTRA_FIAT_NAME", event.fiatName)
                        activity.startActivity(intent)
                    }
                    event is FiatWalletDetailsEvent.OnWithdrawClick -> {
                        val intent = Intent(activity, FiatWalletWithdrawActivity::class.java)
                        intent.putExtra("EXTRA_FIAT_CODE", event.fiatCode)
                        intent.putExtra("EXTRA_WALLET_DESCRIPTION", event.walletDescription)
                        intent.putExtra("EXTRA_WALLET_BALANCE", event.walletBalance)
                        activity.startActivity(intent)
                    }
                    event is FiatWalletDetailsEvent.OnShowAllOperationsClick -> {
                        val intent = Intent(activity, AssetHistoryActivity::class.java)
                        intent.putExtra("EXTRA_ASSET_GUID", event.assetGuid)
                        intent.putExtra("EXTRA_CRYPTO_NAME", event.cryptoName)
                        activity.startActivity(intent)
                    }
                    else -> {
                        val viewModel = activity.viewModel
                        when (event) {
                            is FiatWalletDetailsEvent.OnDepositClick -> panic()
                            is FiatWalletDetailsEvent.OnWithdrawClick -> panic()
                            FiatWalletDetailsEvent.OnBackPressed -> panic()
                            is FiatWalletDetailsEvent.OnShowAllOperationsClick -> panic()
                            is FiatWalletDetailsEvent.OnErrorChange ->
                                viewModel.mutableState.update { it.copy(error = null) }
                        }
                    }
                }
                Unit
            }
            4 -> {
                val activity = target as CurrenciesCollectionActivity
                val event = input as CurrencyCollectionEvent
                if (event is CurrencyCollectionEvent.OnCurrencyClick) {
                    // The view model gets the click before the screen finishes.
                    activity.viewModel.onEvent(event)
                    activity.finish()
                } else {
                    activity.viewModel.onEvent(event)
                }
                Unit
            }
            5 -> {
                target as KycInteractorImpl
                // Nothing is done here except the casts, which still throw if the types differ.
                input as Boolean
                Unit
            }
            6 -> {
                val viewModel = target as CodeStepViewModel
                val tick = input as Tick
                viewModel.mutableState.update {
                    // The countdown text is rebuilt from millisLeft on every tick.
                    it.copy(repeatState = RepeatState.CountdownTimer(formatTime(tick.millisLeft)))
                }
                Unit
            }
            7 -> {
                val activity = target as OnboardingActivity
                val event = input as OnboardingEvent
                if (event is OnboardingEvent.SkipOnboarding) {
                    // The view model sees the event first. After that, finishAffinity closes this
                    // activity and the ones below it in the task that share its affinity, and only
                    // then does the auth screen open.
                    activity.viewModel.onEvent(event)
                    activity.finishAffinity()
                    (activity.applicationContext as FeatureContainer).getFeature(UserFeatureApi::class.java)
                        .userRouter().openAuth(activity, false)
                } else if (event is OnboardingEvent.OnFinish) {
                    // This is the same order as skipping: notify the view model, clear the task,
                    // then open auth.
                    activity.viewModel.onEvent(event)
                    activity.finishAffinity()
                    (activity.applicationContext as FeatureContainer).getFeature(UserFeatureApi::class.java)
                        .userRouter().openAuth(activity, false)
                } else {
                    activity.viewModel.onEvent(event)
                }
                Unit
            }
            */
            8 -> {
                val activity = target as PinUnlockActivity
                val event = input as PinSetupEvent
                if (event == PinSetupEvent.OnLogout) {
                    // Logout does not reach the view model. It clears the task and opens auth.
                    activity.finishAffinity()
                    (activity.applicationContext as FeatureContainer).getFeature(UserFeatureApi::class.java)
                        .userFeatureLauncher.launchWithFlag(activity, false)
                } else if (event == PinSetupEvent.SuccessFinish) {
                    // A successful unlock closes only this screen and leaves the rest of the task
                    // in place.
                    activity.finish()
                } else {
                    activity.viewModel.obtainEvent(event)
                }
                Unit
            }
            /* Out of the build (see README): kinds 9-27; 9-13, 16 and 25-27 are project lambdas nothing built constructs (twins of the built screens or other versions), 14, 15 and 17-24 R8-merged library internals.
            9 -> {
                val activity = target as TwoFaPhoneDisableActivity
                val payload = input as String
                activity.confirmationLauncher.launch(
                    TwoFaSettingsConfirmationActivity.newIntent(activity, 1, false, payload, null)
                )
                Unit
            }
            10 -> {
                val activity = target as io.zalsarix.lib.common.presentation.compose.BaseComposeActivity<*, *>
                val message = input as SystemMessage
                DialogUtils.showSingleDialog2(activity.supportFragmentManager, "SystemMessageDialogFragment") {
                    SystemMessageDialogFragment.newInstance(message)
                }
                Unit
            }
            11 -> {
                val activity = target as BaseActivity
                // This is the same dialog as kind 10, opened from a view-based activity instead of
                // a compose one.
                val message = input as SystemMessage
                DialogUtils.showSingleDialog2(activity.supportFragmentManager, "SystemMessageDialogFragment") {
                    SystemMessageDialogFragment.newInstance(message)
                }
                Unit
            }
            12 -> {
                val fragment = target as SingleCoinDialogFragment
                val coin = input as SingleCoin
                // checkNotNull throws IllegalStateException if the fragment was created without a
                // request key. The result is posted to the parent before the dialog is dismissed.
                val requestKey = checkNotNull(fragment.arguments?.getString("ARG_REQUEST_KEY"))
                fragment.parentFragmentManager.setFragmentResult(requestKey, bundleOf("RESULT_SINGLE_COIN" to coin))
                fragment.dismiss()
                Unit
            }
            13 -> {
                val controller = target as SoftwareKeyboardController?
                input as KeyboardActionScope
                controller?.b()
                Unit
            }
            14 -> CardWebView.a(target as CardWebView, input as IntercomEvent)
            15 -> IntercomNotificationHandler.b(target as IntercomPushConversation, input as IntercomPushConversation)
            16 -> {
                val interactor = target as TwoFaProposalInteractorImpl
                val processor = interactor.proposalProcessor
                val isEnabled = input as Boolean
                if (isEnabled) {
                    processor.onNext(false)
                } else {
                    val lastShownTime = interactor.preferences.settings.last2FAProposalShownTime
                    val now = System.currentTimeMillis()
                    // The proposal is shown again once a week (604800000 ms) has passed
                    if (lastShownTime != 0L && now - lastShownTime <= 604800000L) {
                        processor.onNext(false)
                    } else {
                        processor.onNext(true)
                    }
                }
                Unit
            }
            // The identity check stops a collection that contains itself from recursing forever
            // while building its string.
            17 -> if (input === target as AbstractCollection<*>) "(this Collection)" else input.toString()
            18 -> {
                val map = target as AbstractMap<*, *>
                val entry = input as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + "=" +
                    (if (value !== map) value.toString() else "(this Map)")
            }
            19 -> {
                val ref = target as Ref.BooleanRef
                // Lets through every element except the first null
                if (!ref.element && input == null) {
                    // The ref is shared state, so across every call that uses the same ref only
                    // one null in total is dropped.
                    ref.element = true
                    false
                } else {
                    true
                }
            }
            20 -> {
                val mutex = target as MutexImpl
                // The throwable is not used, and the mutex is handled the same way whatever the
                // cause.
                input as Throwable
                mutex.f(null)
                Unit
            }
            21 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = input as ClassSerialDescriptorBuilder
                // Element order sets the indices, so "type" is index 0 and "value" is index 1.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.i() + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.b = serializer.b
                Unit
            }
            22 -> {
                val descriptor = target as SerialDescriptor
                val index = input as Int
                // This builds "name: serialName". For example, an element "id" of type Int gives
                // "id: kotlin.Int".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            23 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val builder = input as ClassSerialDescriptorBuilder
                // Indices follow the Triple order: first is 0, second is 1 and third is 2.
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
                Unit
            }
            24 -> {
                val serializer = target as KSerializer<*>
                input as List<*>
                // The list argument is ignored, and the same serializer is returned on every call.
                serializer
            }
            25 -> {
                val holder = target as AmlVerificationsListRendererView.ViewHolder
                input as View
                holder.onItemClick.invoke()
                Unit
            }
            26 -> {
                val oldConfig = target as Map<*, *>
                val newConfig = input as Map<*, *>
                Timber.Forest.k("sys_remote_config")
                // Both maps are printed with their own toString, old config first and new config
                // second.
                Timber.Forest.f("updateConfig($oldConfig) -> $newConfig")
                Unit
            }
            27 -> {
                val activity = target as AmlOrderActivity
                val event = input as AmlOrderEvent
                if (event == AmlOrderEvent.OnBackPressed) {
                    activity.onBackPressedDispatcher.c()
                } else {
                    val viewModel = activity.viewModel
                    val savedStateHandle = viewModel.savedStateHandle
                    val state = viewModel.state
                    when (event) {
                        AmlOrderEvent.OnBackPressed -> panic()
                        AmlOrderEvent.OnRepeatClick -> {
                            // The cleared error is written to saved state before the reload
                            // starts, so the state no longer shows the old error while loading.
                            savedStateHandle["KEY_STATE"] = state.value.copy(error = null)
                            viewModel.loadOrder()
                        }
                        is AmlOrderEvent.OnExpandCollapseChange -> {
                            // The list is copied so the list held in the current state is never
                            // mutated in place.
                            val risks = ArrayList<RiskModel>(state.value.riskList.list)
                            // If no risk has that level, indexOfFirst returns -1, and an unchanged
                            // copy is still written back.
                            val index = risks.indexOfFirst { it.riskLevelType == event.riskLevelType }
                            if (index >= 0) {
                                risks[index] = risks[index].copy(isExpanded = event.isExpanded)
                            }
                            savedStateHandle["KEY_STATE"] =
                                state.value.copy(riskList = ImmutableParcelableList(risks))
                        }
                    }
                }
                Unit
            }
            */
            28 -> {
                val activity = target as GlobalNavigationActivity
                val builder = input as NavGraphBuilder
                // Each bottom route is registered with the screen it shows, and there are three
                // routes in total.
                builder.composable<BottomScreenRoute.Dashboard> { GlobalNavigationContent(activity, 0)(this, it, currentComposer, 0) }
                builder.composable<BottomScreenRoute.Investments> { GlobalNavigationContent(activity, 1)(this, it, currentComposer, 0) }
                builder.composable<BottomScreenRoute.More> { GlobalNavigationContent(activity, 2)(this, it, currentComposer, 0) }
                Unit
            }
            /* Out of the build (see README): a twin of BarcodeAnalyzer's own success listener (the analyzer reports the codes itself).
            else -> {
                val analyzer = target as BarcodeAnalyzer
                val barcodes = input as List<Barcode?>?
                barcodes?.takeIf { it.isNotEmpty() }?.firstOrNull()?.rawValue?.let { analyzer.onBarcodeScanned(it) }
                Unit
            }
            */
            else -> Unit
        }
    }
}
