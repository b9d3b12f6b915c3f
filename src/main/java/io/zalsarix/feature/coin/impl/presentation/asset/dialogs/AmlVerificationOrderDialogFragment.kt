/*
 * Shows a bottom dialog with the details of one AML-verification order passed in through
 * getInstance. The factory stores the HistoryOrder in the fragment arguments. createContent reads
 * it back, picks a direction icon and sign, formats the date, time and amount, and lets the user
 * copy the order number. The arguments must hold an order before the view is created, so the
 * fragment has to be built through getInstance rather than its bare constructor.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.DialogOrderAmlVerificationBinding
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.displayToast
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

class AmlVerificationOrderDialogFragment : BottomDialogFragment() {

    companion object {
        /**
         * Bundle key that getInstance writes the order under and createContent reads it back from;
         * both sides must use this same constant.
         */
        private const val EXTRA_ORDER_DATA = "EXTRA_ORDER_DATA"

        /**
         * Puts the order into the arguments bundle, which the fragment framework keeps across
         * fragment re-creation.
         */
        fun getInstance(order: HistoryOrder) = AmlVerificationOrderDialogFragment().apply { arguments = bundleOf(EXTRA_ORDER_DATA to order) }
    }

    override fun getTitle(): String {
        return getString(R.string.aml_payment_order_title)
    }

    /**
     * Inflates the layout and fills it from the order. If arguments is null, the layout comes back
     * unfilled.
     */
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogOrderAmlVerificationBinding.inflate(inflater, container, false)
        arguments?.let { args ->
            val order: HistoryOrder = checkNotNull(
                if (VersionUtils.isAndroid13OrLater()) {
                    // On Android 13 and later the typed lookup is used; older versions fall back
                    // to the deprecated untyped getParcelable.
                    BundleCompat.getParcelable(args, EXTRA_ORDER_DATA, HistoryOrder::class.java)
                } else {
                    @Suppress("DEPRECATION") args.getParcelable<HistoryOrder>(EXTRA_ORDER_DATA)
                }
            )
            binding.apply {
                // The progress bar from the base layout is hidden because all the data is already
                // in the arguments and nothing is loaded.
                baseBinding.progressBar.isVisible = false
                directionCircleIconView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        when (order.direction) {
                            OrderDirection.IN -> R.drawable.ic_history_buy_28
                            OrderDirection.OUT -> R.drawable.ic_history_sell_28
                        }
                    )
                )
                dateTextView.text =
                    DateFormatUtils.formatLongDate(order.createdAt)
                // The time follows the device's 12/24-hour setting, so the same createdAt can show
                // as a 24-hour or a 12-hour time.
                timeTextView.text =
                    DateFormatUtils.formatTime(order.createdAt, DateFormat.is24HourFormat(requireContext()))
                orderNumberValueTextView.text = order.clientOrderNumber
                // The two branches differ only in the sign passed to the template. An OUT order
                // shows its formatted amount after "-", and any other direction shows it after
                // "+".
                if (order.direction == OrderDirection.OUT) {
                    amountTextView.text =
                        getString(
                            R.string.exchange_order_amount_template,
                            "-",
                            CoinFormatUtils.formatWithDisplayCode(
                                order.amount,
                                order.cryptoCurrency.coinFormat,
                                false
                            )
                        )
                } else {
                    amountTextView.text =
                        getString(
                            R.string.exchange_order_amount_template,
                            "+",
                            CoinFormatUtils.formatWithDisplayCode(
                                order.amount,
                                order.cryptoCurrency.coinFormat,
                                false
                            )
                        )
                }
                // A tap copies the order number currently displayed to the system clipboard, with
                // the order-number string as the clip label, then shows a toast.
                orderNumberValueTextView.setSafeOnClickListener {
                    val clipboard =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        requireActivity().getString(R.string.exchange_order_number),
                        orderNumberValueTextView.text
                    )
                    clipboard.setPrimaryClip(clip)
                    requireContext().displayToast(requireContext().getString(R.string.notice_not_exists_format))
                }
            }
        }
        return binding.root
    }
}
