/*
 * Adapts AssetViewModel.setChartTimeFrame into a (TimeFrame) -> Unit callback that passes each
 * selected time frame unchanged to its view model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import io.zalsarix.lib.entity.models.TimeFrame

internal class AssetSetChartTimeFrame(
    @JvmField val receiver: AssetViewModel,
) : Function1<@ParameterName(name = "timeFrame") TimeFrame, Unit> {
    override fun invoke(timeFrame: @ParameterName(name = "timeFrame") TimeFrame) {
        receiver.setChartTimeFrame(timeFrame)
    }
}
