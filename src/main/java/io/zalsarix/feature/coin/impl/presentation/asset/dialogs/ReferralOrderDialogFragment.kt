/*
 * Shows a bottom-sheet detail view for a referral history order, read from the HistoryOrder stored
 * under ARG_ORDER. createContent decodes the order, then fills the status label, direction icon,
 * date and time, order number and signed amount. It also makes the order number copyable on tap.
 * Direction drives both the icon and the sign, so an IN order shows the buy icon with "+" and an
 * OUT order the sell icon with "-".
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.casheron.R
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import io.zalsarix.feature.coin.impl.databinding.DialogOrderReferralBinding
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.copyToClipboard
import io.zalsarix.lib.common.view.displayToast
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

class ReferralOrderDialogFragment : BottomDialogFragment() {

    override fun getTitle(): String {
        return getString(R.string.asset_order_referral_title)
    }

    override fun createContent(
        inflater: LayoutInflater,
        activity: ViewGroup?
    ): View {
        val binding = DialogOrderReferralBinding.inflate(inflater, activity, false)

        // A null arguments bundle or an absent ARG_ORDER entry makes checkNotNull throw
        // IllegalStateException, so the fragment must be created through getInstance.
        val order: HistoryOrder = checkNotNull(
            arguments?.let {
                // Android 13 and later use the typed BundleCompat lookup, and older releases use
                // the deprecated untyped getter with the warning suppressed.
                if (VersionUtils.isAndroid13OrLater()) {
                    BundleCompat.getParcelable(it, "ARG_ORDER", HistoryOrder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<HistoryOrder>("ARG_ORDER")
                }
            }
        )

        with(binding) {

            baseBinding.statusTextView.isVisible = true
            // Status 20 shows the rejected text and 30 the completed text. Any other value,
            // including unknown codes, shows the pending text.
            baseBinding.statusTextView.text = when (order.orderStatus) {
                20 -> getString(R.string.order_status_rejected)
                30 -> getString(R.string.order_status_completed)
                else -> getString(R.string.order_status_pending)
            }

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
            // Only IN yields "+". For example, an IN order of amount 10 renders as "+" followed by
            // the formatted 10 and its display code, while OUT gets "-".
            val sign =
                if (order.direction == OrderDirection.IN) "+" else "-"
            amountTextView.text = getString(
                R.string.exchange_order_amount_template,
                sign,
                CoinFormatUtils.formatWithDisplayCode(
                    value = order.amount,
                    coinFormat = order.cryptoCurrency.coinFormat,
                    allDigits = false
                )
            )

            // The copy reads the displayed text rather than the order field, so it copies exactly
            // what the user sees.
            orderNumberValueTextView.setSafeOnClickListener {
                requireContext().copyToClipboard(orderNumberValueTextView.text.toString())
                requireContext().displayToast(getString(R.string.ui_snackbar_copied_to_clipboard))
            }
        }

        return binding.root
    }

    companion object {
        /**
         * Stores the order under ARG_ORDER, the same key createContent reads back.
         */
        fun getInstance(order: HistoryOrder) = ReferralOrderDialogFragment().apply { arguments = bundleOf("ARG_ORDER" to order) }
    }
}
