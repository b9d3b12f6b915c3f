/*
 * Routes many unrelated UI callbacks through one Function1. The constructor captures a kind number
 * and two values, and invoke casts those values and its own argument to the types that kind
 * expects before acting. The kinds cover settings events, lifecycle-bound disposables, amount
 * input, currency and asset dialog results, serial descriptor building, keyboard visibility, risk
 * toggling and copying order details. Nothing is kept between calls beyond the captured values, so
 * each caller must pair a kind with values of the matching types.
 */
package io.zalsarix.feature.more.impl.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.feature.coin.impl.R
import io.zalsarix.feature.coin.impl.databinding.DialogOrderAmlVerificationBinding
import io.zalsarix.feature.coin.impl.databinding.DialogOrderInactivityFeeBinding
import io.zalsarix.feature.coin.impl.models.AssetEvent
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity
import io.zalsarix.feature.coin.impl.presentation.asset.AssetViewModel
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AmlVerificationOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InactivityFeeDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InnerTransferDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ReferralOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.SwapOrderDialogFragment
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeDisposable
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeViewModel
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaDisposable
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaViewModel
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.changeInput
import io.zalsarix.lib.design.system.presentation.ImeVisibleDisposable
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.intercom.android.sdk.m5.conversation.utils.audio.c
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.f
import app.keyboard.KeyboardVisibilityListener
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import timber.log.Timber

/**
 * Runs one of several callbacks, chosen by [kind], over the two captured values.
 */
internal class ActionDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Every cast is unchecked. A kind paired with values of the wrong type fails with
     * ClassCastException at the cast, but a mismatched generic argument, such as the ViewModelLazy
     * type, shows up only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Most kinds return Unit. Kinds 1, 7 and 9 return a disposable object, and kinds 3 and 4
        // return the result of the call they make.
        return when (kind) {
            0 -> {
                // Handles the same two settings events as SettingsViewModel.obtain and
                // onRateApplication, but takes the view model and the Context from the captured
                // values instead of receiving them.
                val model = first as SettingsViewModel
                val context = second as Context
                when (val event = p1 as SettingsEvent) {
                    is SettingsEvent.OnMarketingNotificationsChanged -> {
                        // The state copy comes first, so observers see the new flag, and only then
                        // is the preference set and saved.
                        model.state.value = model.state.value.copy(
                            marketingNotificationsEnabled = event.enabled,
                        )
                        model.preferencesContainer.getApplicationPreferences()
                            .setMarketingNotificationsEnabled(event.enabled)
                        model.preferencesContainer.savePreferences()
                    }

                    SettingsEvent.RateApplication -> {
                        val uri = Uri.parse("market://details?id=com.example.app")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // resolveActivity returns null when no installed app handles the store
                        // scheme, so the fallback opens the web listing instead of letting
                        // startActivity throw ActivityNotFoundException.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"),
                                ),
                            )
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Kinds 1 and 9 have the same shape: the view model is handed to the owner's
                // lifecycle, and a disposable holding both the owner and the model is returned.
                val owner = first as LifecycleOwner
                val model = second as MainTwoFaViewModel
                owner.lifecycle.a(model)
                MainTwoFaDisposable(owner, model)
            }
            2 -> {
                val action = first as (Any?) -> Any?
                val state = second as InputAmountState
                val input = p1 as String
                Timber.k("sys_io")
                Timber.f("AmountTextField onValueChange: $input will call changeInput")
                // The callback receives the new state that changeInput computes from the current
                // state and the typed text, not the raw text itself.
                action.invoke(changeInput(state, input))
                Unit
            }
            3 -> c(
                first as () -> Unit,
                second as () -> Unit,
                p1 as Boolean,
            )
            4 -> f(
                first as Answer,
                second as (Answer) -> Unit,
                p1 as String,
            )
            // Reading ViewModelLazy.value creates the view model on first access, and the new fiat
            // code reaches it before the dialog is dismissed.
            5 -> {
                (second as ViewModelLazy<CurrencyDialogViewModel>)
                    .value
                    .onFiatChanged(p1 as String)
                (first as CurrencyDialogFragment).dismiss()
                Unit
            }
            // Describes a two-element class in which index 0 is named key and index 1 is named
            // value, each taking the descriptor of the matching captured serializer. The order of
            // the element calls fixes these indices.
            6 -> Unit.apply {
                (p1 as ClassSerialDescriptorBuilder).element(
                    "key",
                    (first as KSerializer<*>).descriptor,
                )
                p1.element(
                    "value",
                    (second as KSerializer<*>).descriptor,
                )
            }
            7 -> {
                val view = first as View
                // The listener is registered for the view tree's global layout callbacks and
                // returned inside ImeVisibleDisposable together with the view, so the disposable
                // holds both the view and the listener that was registered.
                val listener = KeyboardVisibilityListener(view, second as MutableState<Boolean>)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                ImeVisibleDisposable(view, listener)
            }
            8 -> {
                val action = first as (Any?, Boolean) -> Any?
                val model = second as RiskModel
                // Passes the inverted expansion flag along with the risk level, so a collapsed
                // item (isExpanded false) requests true and an expanded one requests false.
                action.invoke(model.riskLevelType, !model.isExpanded)
                Unit
            }
            9 -> {
                val owner = first as LifecycleOwner
                val model = second as NoticeViewModel
                owner.lifecycle.a(model)
                NoticeDisposable(owner, model)
            }
            10 -> {
                // Copies the dialog's title text. Android 13 and later show their own clipboard
                // confirmation, so the toast appears only on older versions, and only when the
                // host activity is a BaseActivity; otherwise nothing is shown.
                val binding = first as DialogOrderAmlVerificationBinding
                val dialog = second as AmlVerificationOrderDialogFragment
                val text = binding.titleTextView.text
                // requireContext and requireActivity throw IllegalStateException if the dialog is
                // no longer attached when the click arrives.
                ClipboardUtils.copyToClipboard(
                    dialog.requireContext(),
                    text,
                )
                if (!VersionUtils.isAndroid13OrLater()) {
                    val activity = dialog.requireActivity()
                    if (activity is BaseActivity) activity.showToast(
                        dialog.getString(
                            R.string.common_copied_mask,
                            text,
                        ),
                    )
                }
                Unit
            }
            // Kinds 11 to 13 differ only in dialog type: the asset event goes to the shared
            // AssetViewModel first, and then the dialog closes.
            11 -> {
                (second as ViewModelLazy<AssetViewModel>)
                    .value
                    .handleEvent(p1 as AssetEvent)
                (first as AssetBuyDialogFragment).dismiss()
                Unit
            }
            12 -> {
                (second as ViewModelLazy<AssetViewModel>)
                    .value
                    .handleEvent(p1 as AssetEvent)
                (first as AssetSellDialogFragment).dismiss()
                Unit
            }
            13 -> {
                (second as ViewModelLazy<AssetViewModel>)
                    .value
                    .handleEvent(p1 as AssetEvent)
                (first as AssetSendDialogFragment).dismiss()
                Unit
            }
            14 -> {
                // Same copy-and-toast flow as kind 10, applied to the inactivity-fee dialog's
                // title.
                val binding = first as DialogOrderInactivityFeeBinding
                val dialog = second as InactivityFeeDialogFragment
                val text = binding.titleTextView.text
                ClipboardUtils.copyToClipboard(
                    dialog.requireContext(),
                    text,
                )
                if (!VersionUtils.isAndroid13OrLater()) {
                    val activity = dialog.requireActivity()
                    if (activity is BaseActivity) activity.showToast(
                        dialog.getString(
                            R.string.common_copied_mask,
                            text,
                        ),
                    )
                }
                Unit
            }
            15 -> {
                val dialog = first as InnerTransferDialogFragment
                val order = second as HistoryOrder
                // Opens the address screen, prefilled with the order's coin code and name,
                // destination address, amount and details type, before dismissing the dialog.
                AddressActivity.start(
                    dialog.requireActivity(),
                    order.cryptoCurrency.coinFormat.code,
                    order.cryptoCurrency.coinFormat.name,
                    order.toAddress,
                    order.amount,
                    CryptoCurrency.getDetailsType(order.cryptoCurrency),
                )
                dialog.dismiss()
                Unit
            }
            16 -> {
                // Copies the order's client order number rather than any text from the view, with
                // the same toast shown only before Android 13.
                val order = second as HistoryOrder
                val dialog = first as ReferralOrderDialogFragment
                ClipboardUtils.copyToClipboard(
                    dialog.requireContext(),
                    order.clientOrderNumber,
                )
                if (!VersionUtils.isAndroid13OrLater()) {
                    val activity = dialog.requireActivity()
                    if (activity is BaseActivity) activity.showToast(
                        dialog.getString(
                            R.string.common_copied_mask,
                            order.clientOrderNumber,
                        ),
                    )
                }
                Unit
            }
            else -> {
                // Every kind not matched above, including negative values and values above 16,
                // lands here and is handled as a swap-order copy.
                val order = second as HistoryOrder
                val dialog = first as SwapOrderDialogFragment
                ClipboardUtils.copyToClipboard(
                    dialog.requireContext(),
                    order.clientOrderNumber,
                )
                if (!VersionUtils.isAndroid13OrLater()) {
                    val activity = dialog.requireActivity()
                    if (activity is BaseActivity) activity.showToast(
                        dialog.getString(
                            R.string.common_copied_mask,
                            order.clientOrderNumber,
                        ),
                    )
                }
                Unit
            }
        }
    }
}
