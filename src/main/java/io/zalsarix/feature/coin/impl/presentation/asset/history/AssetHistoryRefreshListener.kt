/*
 * Resets the asset history orders through the activity's view model, both on a pull-to-refresh and
 * when the date picker returns. An accepted date range sets the filter's period to CUSTOM_PERIOD
 * with those dates and updates the period chip text before the reset.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetFilterConverter
import io.zalsarix.lib.entity.models.DateRange
import io.zalsarix.lib.entity.models.OrderPeriodFilter

class AssetHistoryRefreshListener(private val activity: AssetHistoryActivity) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {
    // Applies the custom period picked in the date picker
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to -1, and takeIf turns it into null, as it does for 0. If
            // either bound ends up null, for example a start of 0, the whole result is ignored.
            val startMillis = data?.getLongExtra("DATE_PICKER_START_MILLIS_RESULT", -1L)?.takeIf { it > 0L }
            val endMillis = data?.getLongExtra("DATE_PICKER_END_MILLIS_RESULT", -1L)?.takeIf { it > 0L }
            if (startMillis != null && endMillis != null) {
                val viewModel = activity.viewModel
                val period = OrderPeriodFilter.CUSTOM_PERIOD
                // copy keeps the filter's other fields, such as group, direction and status, and
                // replaces only period and dateRange.
                viewModel.historyFilter = viewModel.historyFilter.copy(
                    period = period,
                    dateRange = DateRange(startMillis, endMillis)
                )
                val converter = viewModel.assetFilterConverter
                viewModel.periodFilterState.setValue(
                    AssetFilterConverter.createPeriodFilterState(
                        period,
                        converter.formatDate(startMillis),
                        converter.formatDate(endMillis)
                    )
                )
                // The reset comes last, after both the filter and the chip state hold the new
                // range.
                viewModel.resetOrders()
            }
        }
    }

    /**
     * A swipe only resets the orders and leaves the filter unchanged.
     */
    override fun onRefresh() {
        activity.viewModel.resetOrders()
    }

}
