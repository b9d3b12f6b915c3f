/*
 * Shows a bottom sheet for one swap order taken from its arguments: status, creation date and
 * time, a copyable order number, both swap amounts with the icons of the two coins, and a button
 * that repeats the swap. getInstance stores the HistoryOrder, and createContent reads it back on
 * each render, so instances must come from getInstance. The order's direction decides which of
 * amount and orderCost becomes the signed headline and which coin format it uses. The repeat
 * button later reuses that headline.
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
import io.zalsarix.feature.coin.impl.databinding.DialogOrderMarketBinding
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.copyText
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.view.utils.loadCoinThumbnail
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils
import java.math.BigDecimal

internal class SwapOrderDialogFragment : BottomDialogFragment() {

    companion object {

        private const val ARG_ORDER = "ARG_ORDER"

        /**
         * This is the only way to set the order argument; without it createContent throws on first
         * render.
         */
        fun getInstance(order: HistoryOrder) = SwapOrderDialogFragment().apply { arguments = bundleOf(ARG_ORDER to order) }
    }

    override fun getTitle(): String =
        getString(R.string.asset_order_type_market)

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        DialogOrderMarketBinding.inflate(inflater, container).apply {
            // Android 13 and later use the type-checked BundleCompat getter, older versions the
            // plain Bundle getter; a missing argument bundle or order makes checkNotNull throw
            // IllegalStateException.
            val order = checkNotNull(
                arguments?.let {
                    if (VersionUtils.isAndroid13OrLater()) {
                        BundleCompat.getParcelable(it, "ARG_ORDER", HistoryOrder::class.java)
                    } else {
                        it.getParcelable<HistoryOrder>(ARG_ORDER)
                    }
                }
            ) as HistoryOrder

            dialogBinding.statusTextView.isVisible = true
            // Status 30 selects the completed text and 20 the rejected text; every other value,
            // including codes not handled here, shows as pending.
            dialogBinding.statusTextView.text = when (order.orderStatus) {
                30 -> getString(R.string.order_status_completed)
                20 -> getString(R.string.order_status_rejected)
                else -> getString(R.string.order_status_pending)
            }

            dateTextView.text = DateFormatUtils.formatLongDate(order.createdAt)
            timeTextView.text = DateFormatUtils.formatTime(
                order.createdAt,
                DateFormat.is24HourFormat(requireContext())
            )

            orderNumberValueTextView.text = order.clientOrderNumber
            orderNumberValueTextView.setSafeOnClickListener {
                copyText(order.clientOrderNumber)
            }

            // Each branch below assigns all three values once, and the repeat click listener
            // captures them, so any new branch must set every one.
            val amount: BigDecimal
            val amount2: BigDecimal
            val repeatToFrom: Boolean
            // For IN, the sheet shows a purchase: a plus-signed headline in the destination coin's
            // format, with the other value labelled sent in the source coin's format. For BUY the
            // headline is amount, otherwise orderCost. Example: IN, BUY, amount 2, orderCost 50
            // shows +2 in the destination coin and 50 sent.
            if (order.direction == OrderDirection.IN) {
                directionTextView.text = getString(R.string.order_case_purchase)
                secondAmountTitleTextView.text = getString(R.string.exchange_history_sent)

                amount = if (order.swapOrderType == SwapOrderType.BUY) {
                    order.amount
                } else {
                    order.orderCost
                }

                amount2 = if (order.swapOrderType == SwapOrderType.BUY) {
                    order.orderCost
                } else {
                    order.amount
                }

                amountTextView.text = getString(
                    R.string.exchange_order_amount_template,
                    "+",
                    CoinFormatUtils.formatWithDisplayCode(
                        amount,
                        order.toCryptoCurrency.coinFormat,
                        false
                    )
                )

                secondAmountTextView.text = CoinFormatUtils.formatWithDisplayCode(
                    amount2,
                    order.fromCryptoCurrency.coinFormat,
                    false
                )

                directionCircleIconView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_history_buy_24
                    )
                )
                // This becomes isBuyAmount for the repeat action; it is true here because the
                // headline is in the destination coin, while the sale branch passes false with a
                // source-coin headline.
                repeatToFrom = true
            } else {
                directionTextView.text = getString(R.string.order_case_sale)
                secondAmountTitleTextView.text = getString(R.string.exchange_history_received)

                amount = if (order.swapOrderType == SwapOrderType.BUY) {
                    order.orderCost
                } else {
                    order.amount
                }

                amount2 = if (order.swapOrderType == SwapOrderType.BUY) {
                    order.amount
                } else {
                    order.orderCost
                }

                amountTextView.text = getString(
                    R.string.exchange_order_amount_template,
                    "-",
                    CoinFormatUtils.formatWithDisplayCode(
                        amount,
                        order.fromCryptoCurrency.coinFormat,
                        false
                    )
                )

                secondAmountTextView.text = CoinFormatUtils.formatWithDisplayCode(
                    amount2,
                    order.toCryptoCurrency.coinFormat,
                    false
                )

                directionCircleIconView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_history_sell_24
                    )
                )
                repeatToFrom = false
            }

            // The icons stay on the from and to coins whatever the direction, so they do not flip
            // with the sign.
            sourceImageView.loadCoinThumbnail(
                coinId = order.fromCryptoCurrency.coinFormat.code
            )

            destinationImageView.loadCoinThumbnail(
                coinId = order.toCryptoCurrency.coinFormat.code
            )

            // The exchange screen opens for the same coin pair, prefilled with the headline
            // amount, and then the sheet closes.
            repeatButton.setSafeOnClickListener {
                CoinsExchangeActivityRestyle.start(
                    requireContext(), order.fromCryptoCurrency, order.toCryptoCurrency,
                    amount = amount,
                    isBuyAmount = repeatToFrom
                )
                dismiss()
            }
        }.root
}
