/*
 * Line chart set up as a bare plot: no description, axes, legend or viewport padding. Dragging is
 * on and scaling is off. A LineMarkerView linked to this chart serves as its marker.
 */
package io.zalsarix.lib.common.chart.presentation.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.charts.LineChart

class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LineChart(context, attrs, 0) {

    init {
        description.isEnabled = false
        setDrawMarkers(true)
        setTouchEnabled(true)
        setDragEnabled(true)
        setScaleEnabled(false)
        setViewPortOffsets(0f, 0f, 0f, 0f)
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        legend.isEnabled = false
        val markerView = LineMarkerView(context)
        markerView.id = View.generateViewId()
        // Gives the marker a reference to this chart so it can draw over it.
        markerView.setChartView(this)
        marker = markerView
    }

    override fun onAttachedToWindow() {

        // The superclass attach step is skipped in edit mode, as in layout previews.
        if (!isInEditMode) {
            super.onAttachedToWindow()
        }
    }


}
