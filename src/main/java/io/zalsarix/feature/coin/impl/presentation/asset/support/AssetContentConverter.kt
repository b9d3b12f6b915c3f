/*
 * Turns a list of history orders into the rows of a history list, newest first, with a date header
 * before the first order of each calendar day. convertHistory walks the sorted orders once and
 * keeps the previous order's day in a local, so a header depends only on the row just above it.
 * For each order it picks an icon from status and direction, a caption from the order type or the
 * external flag, a signed formatted amount, a time and a colour. It then appends one
 * HistoryOrderRendererView model, and nothing is shared between calls.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.feature.format.api.formatWithDisplayCode
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.view.ColorLink
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.formatLongDate
import io.zalsarix.lib.format.formatTime

import java.util.ArrayList
import java.util.Calendar

import kotlinx.collections.immutable.toPersistentList

class AssetContentConverter {

    companion object {

        @JvmStatic
        fun convertHistory(
            orders: List<HistoryOrder>,
            use24HourFormat: Boolean,
        ): ArrayList<RendererModel> {
            val result = ArrayList<RendererModel>()
            // One Calendar in the device's default time zone is reused for every order by
            // resetting timeInMillis, so day boundaries follow local time.
            val instance = Calendar.getInstance()
            // Null before the first order, so the first row of any non-empty result is always a
            // header.
            var lastCalculatedDayOfYear: Int? = null
            // Sorting builds a new list and leaves the caller's list untouched. The sort is
            // stable, so orders with equal createdAt keep their input order.
            orders.sortedByDescending { it.createdAt }.forEach { order ->
                instance.timeInMillis = order.createdAt
                val day = instance.get(Calendar.DAY_OF_YEAR)
                // A header is added only when the day differs from the previous order's day; for
                // example, orders on days 120, 120 and 119 give header, row, row, header, row.
                if (lastCalculatedDayOfYear == null || lastCalculatedDayOfYear != day) {
                    lastCalculatedDayOfYear = day
                    val date = order.createdAt.formatLongDate()
                    result.add(SubGroupRendererView.Model(text = UniText.Value(date)))
                }
                val key = order.orderNumber
                // Status is checked before direction, so an order with status 20 gets ic_remove_24
                // even when its direction is IN. A type 3 order whose direction is IN still gets
                // the buy icon, because the buy test comes first.
                val iconRes: Int =
                    if (order.orderStatus == 40) {
                        R.drawable.ic_history_pending_24
                    } else if (order.orderStatus == 20) {
                        R.drawable.ic_remove_24
                    } else if (order.direction == OrderDirection.IN || order.orderType == 2)
                        R.drawable.ic_history_buy_24 else if (order.direction == OrderDirection.OUT || order.orderType == 3) R.drawable.ic_history_sell_24 else R.drawable.ic_coin_placeholder_17
                // Type codes are tested before isExternal, so isExternal decides the caption only
                // for types not listed here, and a null isExternal then leaves the caption empty.
                val text = if (order.orderType == 37)
                    UniText.Resource(
                        resId = R.string.asset_order_type_referral
                    )
                else if (order.orderType == 2 ||
                        order.orderType == 3 ||
                        order.orderType == 9
                    )
                    UniText.Resource(R.string.asset_order_type_market)
                else if (order.orderType == 32) UniText.Resource(resId = R.string.asset_order_type_refund)
                else if (order.orderType == 70) UniText.Resource(resId = R.string.inactivity_fee_order_title)
                else if (order.orderType == 63) UniText.Resource(resId = R.string.aml_payment_order_title)
                else if (order.orderType == 71) UniText.Resource(resId = R.string.fiat_action_deposit)
                else if (order.orderType == 72) UniText.Resource(resId = R.string.fiat_action_withdraw)
                else if (order.isExternal == true) UniText.Resource(R.string.asset_order_type_outer)
                else if (order.isExternal == false) UniText.Resource(R.string.asset_order_type_inner)
                else
                    UniText.EmptyText
                // For type 9 the figure depends on direction and swapOrderType. IN shows amount
                // for BUY and orderCost otherwise, in toCryptoCurrency's format, and OUT shows the
                // reverse in fromCryptoCurrency's format. Type 9 with any other direction, and
                // every other type, shows amount in cryptoCurrency's format.
                val amount = (if (order.orderType == 9 && order.direction == OrderDirection.IN) {
                    (if (order.swapOrderType == SwapOrderType.BUY)
                        order.amount
                    else
                        order.orderCost)
                        .formatWithDisplayCode(order.toCryptoCurrency.coinFormat, false)
                } else if (order.orderType == 9 && order.direction == OrderDirection.OUT) {
                    (if (order.swapOrderType == SwapOrderType.BUY)
                        order.orderCost
                    else
                        order.amount)
                        .formatWithDisplayCode(order.fromCryptoCurrency.coinFormat, false)
                } else
                    order.amount.formatWithDisplayCode(order.cryptoCurrency.coinFormat, false))
                // Only IN gets +, and every other direction, not just OUT, gets -.
                val amountText: UniText.ResourceParams =
                    UniText.ResourceParams(
                        resId = R.string.exchange_order_amount_template,
                        args = arrayOf(
                            if (order.direction == OrderDirection.IN)
                                "+"
                            else
                                "-",
                            amount

                        ).toPersistentList()
                    )
                val time = order.createdAt.formatTime(use24HourFormat)
                // Status 20 rows use a fixed red colour resource, and all other rows use the theme
                // attribute zalsarix_primary_text.
                val status =
                    if (order.orderStatus == 20) ColorLink.Resource(R.color.zalsarix_red_1) else ColorLink.Attr(
                        R.attr.zalsarix_primary_text
                    )
                result.add(
                    HistoryOrderRendererView.Model(
                        id = key,
                        iconRes = iconRes,
                        caption = text,
                        amountParams = amountText,
                        time = time,
                        amountColor = status
                    )
                )
            }
            // Headers and order rows are interleaved in one mutable list, in display order.
            return result
        }
    }
}
