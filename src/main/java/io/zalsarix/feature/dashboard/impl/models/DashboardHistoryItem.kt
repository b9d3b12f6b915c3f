/*
 * Models the rows of a dashboard history list as a closed set: order rows and date headers.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.annotation.DrawableRes
import io.zalsarix.lib.common.view.UniText

sealed interface DashboardHistoryItem {

    data class OrderRow(
        val orderId: String,
        @DrawableRes val drawableResId: Int,
        val typeText: UniText,
        val amountText: UniText,
        val createdAt: Long,
        val isRejected: Boolean
    ) : DashboardHistoryItem

    /**
     * Header text is a plain String, unlike the UniText fields of order rows.
     */
    data class DateHeader(
        val text: String
    ) : DashboardHistoryItem
}
