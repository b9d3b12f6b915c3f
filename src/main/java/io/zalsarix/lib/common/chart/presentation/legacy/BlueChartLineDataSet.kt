/*
 * Preset line style for the chart: a 2px orange line, with no values, icons or circles drawn. The
 * highlight is a 1px gray vertical line only, marking the selected x.
 */
package io.zalsarix.lib.common.chart.presentation.legacy

import android.content.Context
import androidx.core.content.ContextCompat
import com.casheron.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * The empty label fits this chart, which has its legend turned off.
 */
class BlueChartLineDataSet(context: Context, entries: List<Entry>):LineDataSet(entries,"") {

    init {

        highLightColor = ContextCompat.getColor(context, R.color.zalsarix_gray_2)
        highlightLineWidth = 1.0f
        setDrawHorizontalHighlightIndicator(false)
        setDrawVerticalHighlightIndicator(true)
        setDrawValues(false)
        setDrawIcons(false)
        color = ContextCompat.getColor(context, R.color.zalsarix_orange_1)
        setDrawCircles(false)
        lineWidth = 2.0f
    }
}
