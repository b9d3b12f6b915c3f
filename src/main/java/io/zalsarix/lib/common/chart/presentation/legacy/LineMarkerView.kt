/*
 * Popup drawn at the highlighted chart point. It shows a BlueEntry's price text and its x value as
 * a time and date. Its two text views are found once, on first access, and then cached through the
 * lazy holders.
 */
package io.zalsarix.lib.common.chart.presentation.legacy

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.casheron.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import io.zalsarix.lib.common.chart.models.BlueEntry
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ViewConstructor")
class LineMarkerView(context: Context) : MarkerView(context, R.layout.widget_line_chart_marker_view) {

    private val priceValueLazy = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.priceValueTextView)!!
    }

    private val priceTimeLazy = lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.priceTimeTextView)!!
    }

    /**
     * Moves the popup left by a quarter of its width and up by its full height, so a 200x80 view
     * gives (-50, -80) and sits above the point.
     */
    override fun getOffset(): MPPointF =
        MPPointF(-(width / 4.0f), -height.toFloat())

    override fun refreshContent(e: Entry, highlight: Highlight) {

        // Other entry types keep the previous text.
        if (e is BlueEntry) {
            priceValueTextView.text = e.displayPrice
            priceTimeTextView.text =
                SimpleDateFormat("HH:mm, dd.MM.yyyy", Locale.getDefault()).format(e.x.toLong())

        }
        // Called after setting the text, so the view is measured with the new content.
        super.refreshContent(e, highlight)
    }

    private val priceTimeTextView
        get() = priceTimeLazy.value

    private val priceValueTextView
        get() = priceValueLazy.value
}
