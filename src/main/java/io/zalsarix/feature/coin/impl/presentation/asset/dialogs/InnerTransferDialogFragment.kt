/*
 * Shows a bottom-sheet detail view for an inner-transfer history order, built from the
 * HistoryOrder that getInstance stores under EXTRA_ORDER_DATA. createContent decodes that order,
 * then fills the status label, direction icon, date and time, order number, counterpart address
 * and signed amount. Outgoing orders show the destination address, a "-" amount and a repeat
 * button whose visibility depends on InnerTransferRepeatToggle. Incoming orders show the source
 * address and a "+" amount, hide the repeat button and make the address copyable. The repeat
 * button opens showHistoryOrderRepeatDialog with the same order.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.casheron.R
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import io.zalsarix.feature.coin.impl.databinding.DialogOrderInnerTransferBinding
import io.zalsarix.feature.coin.impl.toggle.InnerTransferRepeatToggle
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.copyToClipboard
import io.zalsarix.lib.common.view.displayToast
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.design.system.presentation.utils.DesignTextViewUtils
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

class InnerTransferDialogFragment : BottomDialogFragment() {

    override fun getTitle(): String {
        return getString(R.string.asset_order_type_inner)
    }

    override fun createContent(
        inflater: LayoutInflater,
        activity: ViewGroup?
    ): View {
        val binding = DialogOrderInnerTransferBinding.inflate(inflater, activity, false)

        // Without arguments the layout is shown as inflated
        val args = arguments ?: return binding.root
        // checkNotNull throws IllegalStateException if non-null arguments lack the
        // EXTRA_ORDER_DATA entry. A null bundle is handled earlier by showing the layout as
        // inflated.
        val order: HistoryOrder = checkNotNull(
            args.let {
                // Android 13 and later use the typed BundleCompat lookup, and older releases use
                // the deprecated untyped getter with the warning suppressed.
                if (VersionUtils.isAndroid13OrLater()) {
                    BundleCompat.getParcelable(it, "EXTRA_ORDER_DATA", HistoryOrder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<HistoryOrder>("EXTRA_ORDER_DATA")
                }
            }
        )

        with(binding) {

            // Status codes map to labels: 20 shows the rejected text and 30 the completed text.
            // Every other value, including unknown ones, falls back to the pending text.
            baseBinding.statusTextView.isVisible = true
            baseBinding.statusTextView.text = when (order.orderStatus) {
                20 -> getString(R.string.order_status_rejected)
                30 -> getString(R.string.order_status_completed)
                else -> getString(R.string.order_status_pending)
            }
            // This when is an expression with no else, so OUT and IN are the only direction values
            // handled. OUT picks the sell icon and IN the buy icon.
            val orderDirectionIconRes =
                when (order.direction) {
                    OrderDirection.OUT -> R.drawable.ic_history_sell_24
                    OrderDirection.IN -> R.drawable.ic_history_buy_24
                }
            directionCircleIconView.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), orderDirectionIconRes)
            )
            dateTextView.text = DateFormatUtils.formatLongDate(order.createdAt)
            timeTextView.text = DateFormatUtils.formatTime(
                order.createdAt,
                DateFormat.is24HourFormat(requireContext())
            )

            orderNumberValueTextView.text = order.clientOrderNumber

            // Anything other than OUT takes the else branch. That branch gets the incoming address
            // title, fromAddress and a "+" sign.
            if (order.direction == OrderDirection.OUT) {
                addressTitleTextView.text = getString(R.string.asset_sent_to_address)
                addressTextView.text = order.toAddress
                // For outgoing transfers the repeat button is visible only when the toggle check
                // returns true. Otherwise it is set to gone.
                repeatButton.isVisible = isToggleEnabled(InnerTransferRepeatToggle)
                amountTextView.text = getString(
                    R.string.exchange_order_amount_template,
                    "-",
                    CoinFormatUtils.formatWithDisplayCode(
                        value = order.amount,
                        coinFormat = order.cryptoCurrency.coinFormat,
                        allDigits = false
                    )
                )
            } else {
                addressTitleTextView.text = getString(R.string.asset_get_from_address)
                addressTextView.text = order.fromAddress
                repeatButton.isGone = true
                amountTextView.text = getString(
                    R.string.exchange_order_amount_template,
                    "+",
                    CoinFormatUtils.formatWithDisplayCode(
                        value = order.amount,
                        coinFormat = order.cryptoCurrency.coinFormat,
                        allDigits = false
                    )
                )
            }
            // The listener is attached in both directions. For incoming orders the button was set
            // to gone above, so it is not shown.
            repeatButton.setSafeOnClickListener {
                requireContext().showHistoryOrderRepeatDialog(order)
            }
            orderNumberValueTextView.setSafeOnClickListener {
                requireContext().copyToClipboard(orderNumberValueTextView.text.toString())
                requireContext().displayToast(getString(R.string.ui_snackbar_copied_to_clipboard))
            }

            // Only incoming transfers get the copy icon and tap-to-copy on the address. Outgoing
            // addresses stay plain text.
            if (order.direction == OrderDirection.IN) {
                DesignTextViewUtils.setDrawable(addressTextView, R.drawable.ill_copy_28)
                addressTextView.setSafeOnClickListener {
                    requireContext().copyToClipboard(addressTextView.text.toString())
                    requireContext().displayToast(getString(R.string.ui_snackbar_copied_to_clipboard))
                }
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Stores the order under EXTRA_ORDER_DATA, which is the key createContent reads back.
         */
        fun getInstance(order: HistoryOrder) = InnerTransferDialogFragment().apply { arguments = bundleOf("EXTRA_ORDER_DATA" to order) }
    }
}
