/*
 * Shows a bottom-sheet detail view for a market purchase or sale order, built from the
 * HistoryOrder stored under ARG_ORDER. createContent decodes the order and sets the status label,
 * date, time and copyable order number. orderType then drives the direction text, the pair of coin
 * thumbnails and the amount sign, while the direction icon follows order.direction. The companion
 * holds the factory, a constant CryptoCurrency value and the list of order types for which the
 * repeat button gets a click handler.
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
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.view.utils.loadCoinThumbnail
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.copyToClipboard
import io.zalsarix.lib.common.view.displayToast
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.CurrencyType
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

class MarketOrderDialogFragment : BottomDialogFragment() {

    override fun getTitle(): String {
        return getString(R.string.asset_order_type_market)
    }

    override fun createContent(
        inflater: LayoutInflater,
        activity: ViewGroup?
    ): View {
        val binding = DialogOrderMarketBinding.inflate(inflater, activity, false)

        // Missing arguments are not tolerated here. A null bundle or an absent ARG_ORDER entry
        // makes checkNotNull throw IllegalStateException.
        val order: HistoryOrder = checkNotNull(
            arguments?.let {
                // Android 13 and later use the typed BundleCompat lookup, and older releases use
                // the deprecated untyped getter.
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
            // Status 20 shows the rejected text and 30 the completed text. Every other value falls
            // back to the pending text.
            baseBinding.statusTextView.text = when (order.orderStatus) {
                20 -> getString(R.string.order_status_rejected)
                30 -> getString(R.string.order_status_completed)
                else -> getString(R.string.order_status_pending)
            }

            // These are local aliases of binding views, and the click lambda below captures
            // orderNumberTextView.
            val dateTextView = dateTextView
            val destinationImageView = destinationImageView
            val sourceImageView = sourceImageView
            val orderNumberTextView = orderNumberValueTextView

            dateTextView.text = DateFormatUtils.formatLongDate(order.createdAt)
            timeTextView.text = DateFormatUtils.formatTime(order.createdAt, DateFormat.is24HourFormat(requireContext()))
            orderNumberTextView.text = order.clientOrderNumber
            orderNumberTextView.setSafeOnClickListener {
                requireContext().copyToClipboard(orderNumberTextView.text.toString())
                requireContext().displayToast(getString(R.string.ui_snackbar_copied_to_clipboard))
            }
            // orderType 2 selects the purchase text and 3 the sale text. Any other type is handed
            // to panic() instead of a string resource.
            directionTextView.text = getString(when (order.orderType) {
                2 -> R.string.order_case_purchase
                3 -> R.string.order_case_sale
                else -> {
                    panic()
                }
            })

            // For a purchase (type 2) the source thumbnail is BTC and the destination is the
            // order's own coin code. For any other type the two are swapped.
            when {
                order.orderType == 2 -> {
                    sourceImageView.loadCoinThumbnail("BTC")
                    destinationImageView.loadCoinThumbnail(order.cryptoCurrency.coinFormat.code)
                }
                else -> {
                    sourceImageView.loadCoinThumbnail(order.cryptoCurrency.coinFormat.code)
                    destinationImageView.loadCoinThumbnail("BTC")
                }
            }
            // The sign follows orderType, not direction. For example, a type 2 order with amount
            // 1.25 renders as "+" followed by the formatted 1.25 and its display code, and any
            // other type gets "-".
            val sign = if (order.orderType == 2) "+" else "-"
            amountTextView.text = getString(R.string.exchange_order_amount_template, sign, CoinFormatUtils.formatWithDisplayCode(
                value = order.amount,
                coinFormat = order.cryptoCurrency.coinFormat,
                allDigits = false
            ))

            // The icon follows direction, not orderType, and this exhaustive when handles only OUT
            // and IN.
            val orderDirectionIconRes = when (order.direction) {
                OrderDirection.OUT -> R.drawable.ic_history_sell_24
                OrderDirection.IN -> R.drawable.ic_history_buy_24
            }
            directionCircleIconView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), orderDirectionIconRes))
            // The click handler is attached only for types listed in orderTypes. The button's
            // visibility is left as the layout defines it.
            if (order.orderType in orderTypes) {
                repeatButton.setSafeOnClickListener {
                    requireContext().showHistoryOrderRepeatDialog(order)
                }
            }
        }

        return binding.root
    }

    companion object {
        /**
         * Stores the order under ARG_ORDER, which is the key createContent reads.
         */
        fun getInstance(order: HistoryOrder) = MarketOrderDialogFragment().apply { arguments = bundleOf("ARG_ORDER" to order) }

        val btcCurrency = CryptoCurrency(
            id = "3b107028e7bd4734b7ab1b891a47a021",
            coinFormat = io.zalsarix.feature.format.api.localCoinFormat1,
            createDate = 1693833686526,
            updateDate = 1693904344383,
            comment = false,
            network = "Bitcoin",
            currencyType = CurrencyType.CRYPTO
        )

        /**
         * These order types get the repeat handler, and they are the same two values the direction
         * text accepts.
         */
        val orderTypes = listOf(
            2,
            3
        )
    }
}
