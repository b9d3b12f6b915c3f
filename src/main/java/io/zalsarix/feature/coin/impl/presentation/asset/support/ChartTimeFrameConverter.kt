package io.zalsarix.feature.coin.impl.presentation.asset.support

import com.casheron.R
import io.zalsarix.lib.entity.models.TimeFrame

/**
 * Has no members and is constructed with no arguments.
 */
class ChartTimeFrameConverter(

) {
    /** The time frame of a chart radio button id (the ids ChartRendererView checks). */
    fun toTimeFrame(id: Int): TimeFrame = when (id) {
        R.id.timeFrame15mRadioButton -> TimeFrame.FIFTEEN_MINUTES
        R.id.timeFrame1hRadioButton -> TimeFrame.ONE_HOUR
        R.id.timeFrame4hRadioButton -> TimeFrame.FOUR_HOURS
        R.id.timeFrame1dRadioButton -> TimeFrame.ONE_DAY
        R.id.timeFrame1wRadioButton -> TimeFrame.ONE_WEEK
        else -> TimeFrame.FIVE_MINUTES
    }
}
