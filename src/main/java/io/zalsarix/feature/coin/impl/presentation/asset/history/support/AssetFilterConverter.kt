/*
 * Formats timestamps for display and builds the view state of the period filter chip. formatDate
 * keeps one day.month.year formatter per thread because SimpleDateFormat is not thread-safe.
 * DateFormat.format reads the Long as epoch milliseconds: with a UTC default zone, 0 becomes
 * 01.01.1970. createPeriodFilterState turns the chosen period and its preformatted bounds into
 * chip text.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import com.casheron.R
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.OrderPeriodFilter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf

internal class AssetFilterConverter {

    private val dateViewFormatter: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        }
    }

    @Suppress("MagicNumber")
    fun formatDate(longTimestamp: Long): String {
        // An empty string is returned if the thread-local yields null.
        return dateViewFormatter.get()?.format(longTimestamp) ?: ""
    }

    companion object {
        fun createPeriodFilterState(
            periodType: OrderPeriodFilter?,
            dateFrom: String?,
            dateTo: String?,
        ): FilterViewState {
            // A null period yields the plain period label with isActive false.
            return if (periodType == null) {
                FilterViewState(
                    texts = UniText.Resource(R.string.asset_history_filter_period),
                    isActive = false,
                )
            } else {
                FilterViewState(
                    texts = when (periodType) {
                        // Every period kind, the fixed ones included, is shown through the from-to
                        // template; a null date becomes an empty string, so the label still
                        // renders.
                        OrderPeriodFilter.TODAY,
                        OrderPeriodFilter.WEEK,
                        OrderPeriodFilter.MONTH,
                        OrderPeriodFilter.CUSTOM_PERIOD -> UniText.ResourceParams(
                            resId = R.string.asset_history_period_template,
                            args = persistentListOf(dateFrom.orEmpty(), dateTo.orEmpty()),
                        )
                    },
                )
            }
        }
    }
}
