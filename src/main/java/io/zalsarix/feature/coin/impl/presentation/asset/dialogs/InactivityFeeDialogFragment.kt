/*
 * Shows a bottom-sheet detail view for one inactivity-fee history order. getInstance packs the
 * HistoryOrder into the arguments bundle under EXTRA_ORDER_DATA. createContent reads the order
 * back with the Parcelable getter that suits the Android version, then fills the inflated binding
 * with the direction icon, date and time, order number and signed amount. The status label is
 * hidden for this order kind, and tapping the order number copies it to the clipboard and shows a
 * toast. The bundle key must match between getInstance and createContent, or reading the order
 * fails.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import com.casheron.R
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import io.zalsarix.feature.coin.impl.databinding.DialogOrderInactivityFeeBinding
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.copyToClipboard
import io.zalsarix.lib.common.view.displayToast
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

class InactivityFeeDialogFragment : BottomDialogFragment() {
    override fun getTitle(): String {
        return getString(R.string.inactivity_fee_order_title)
    }

    override fun createContent(
        inflater: LayoutInflater,
        activity: ViewGroup?
    ): View {
        val binding = DialogOrderInactivityFeeBinding.inflate(inflater, activity, false)

        // Without arguments the layout is shown as inflated
        val args = arguments ?: return binding.root
        // checkNotNull throws IllegalStateException when a bundle exists but has no
        // EXTRA_ORDER_DATA entry, so any non-null arguments must come from getInstance.
        val order: HistoryOrder = checkNotNull(
            args.let {
                // On Android 13 and later the typed BundleCompat lookup is used. Older releases
                // fall back to the deprecated untyped getParcelable, with its warning suppressed.
                if (VersionUtils.isAndroid13OrLater()) {
                    BundleCompat.getParcelable(it, "EXTRA_ORDER_DATA", HistoryOrder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<HistoryOrder>("EXTRA_ORDER_DATA")
                }
            }
        )

        with(binding) {

            // The shared base layout's status label is hidden here, while the other order dialogs
            // in this package show and fill it.
            baseBinding.statusTextView.isGone = true
            // Used as an expression, this when must be exhaustive, and it has no else, so OUT and
            // IN are the only values it handles. OUT shows the sell icon and IN the buy icon.
            val orderDirectionIconRes =
                when (order.direction) {
                    OrderDirection.OUT -> R.drawable.ic_history_sell_24
                    OrderDirection.IN -> R.drawable.ic_history_buy_24
                }
            directionCircleIconView.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), orderDirectionIconRes)
            )
            // Date and time both come from createdAt, and the time follows the device's 12- or
            // 24-hour setting.
            dateTextView.text = DateFormatUtils.formatLongDate(order.createdAt)
            timeTextView.text = DateFormatUtils.formatTime(
                order.createdAt,
                DateFormat.is24HourFormat(requireContext())
            )
            orderNumberValueTextView.text = order.clientOrderNumber
            // The two branches differ only in the sign passed to the template. An OUT fee renders
            // as "-" followed by the formatted amount and display code, and an IN fee uses "+".
            when (order.direction) {
                OrderDirection.OUT -> {
                    amountTextView.text = getString(
                        R.string.exchange_order_amount_template,
                        "-",
                        CoinFormatUtils.formatWithDisplayCode(
                            value = order.amount,
                            coinFormat = order.cryptoCurrency.coinFormat,
                            allDigits = false
                        )
                    )
                }

                OrderDirection.IN -> {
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
            }
            // The copy reads the text view rather than order.clientOrderNumber, so it copies
            // whatever text is displayed at tap time.
            orderNumberValueTextView.setSafeOnClickListener {
                requireContext().copyToClipboard(orderNumberValueTextView.text.toString())
                requireContext().displayToast(getString(R.string.ui_snackbar_copied_to_clipboard))
            }
        }

        return binding.root
    }

    companion object {
        /**
         * Stores the order under EXTRA_ORDER_DATA, which is the key createContent reads.
         */
        fun getInstance(order: HistoryOrder) = InactivityFeeDialogFragment().apply { arguments = bundleOf("EXTRA_ORDER_DATA" to order) }
    }
}
