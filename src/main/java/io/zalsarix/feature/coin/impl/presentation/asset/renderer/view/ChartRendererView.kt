/*
 * Renders the price chart row together with its time frame selector. The renderer receives a
 * converter and two callbacks and hands them to each ViewHolder it creates. The holder connects
 * the radio group to timeFrameCallback and the chart's touches to chartTouchCallback once, in
 * init, so bind only pushes data. bind checks the radio button that matches the model's time frame
 * while the checked listener is turned off. It then either refreshes the chart's existing first
 * data set with the new entries or builds a new one, and finally hides the progress indicator.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.casheron.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.zalsarix.feature.coin.impl.databinding.ListItemChartBinding
import io.zalsarix.feature.coin.impl.presentation.asset.support.ChartTimeFrameConverter
import io.zalsarix.feature.coin.impl.presentation.asset.support.UniqueCheckedChangeListener
import io.zalsarix.lib.common.chart.presentation.legacy.BlueChartLineDataSet
import io.zalsarix.lib.common.chart.presentation.legacy.LineChartView
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.entity.models.TimeFrame

/**
 * timeFrameCallback receives the TimeFrame picked in the radio group. chartTouchCallback receives
 * true for touch actions on the chart and false when the finger lifts.
 */
class ChartRendererView(
        private val timeFrameConverter: ChartTimeFrameConverter,
        private val timeFrameCallback: (TimeFrame) -> Unit,
        private val chartTouchCallback: (Boolean) -> Unit,
) : RendererView<ChartRendererView.Model, ChartRendererView.ViewHolder>(Model.layoutRes) {

    /**
     * entries are the points plotted as a single line; timeFrame decides which radio button is
     * checked.
     */
    class Model(
            val entries: List<Entry>,
            val timeFrame: TimeFrame
    ) : RendererModel {
        companion object {
            val layoutRes = R.layout.list_item_chart
        }

        /**
         * The id comes only from timeFrame, so two models with the same time frame but different
         * entries have equal ids.
         */
        override val id: String get() = timeFrame.id

        override val layoutResId: Int get() = layoutRes
    }

    class ViewHolder(
            val binding: ListItemChartBinding,
            private val timeFrameCallback: (TimeFrame) -> Unit,
            private val chartTouchCallback: (Boolean) -> Unit,
            val timeFrameConverter: ChartTimeFrameConverter
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Converts the checked radio button id into a TimeFrame and reports it. An id equal to
         * NO_FLAG is dropped and never reaches the converter.
         */
        internal val checkedListener = UniqueCheckedChangeListener {
            if (it != NO_FLAG) timeFrameCallback(timeFrameConverter.toTimeFrame(it))
        }

        init {
            // Registered once per holder here; bind switches the listener's enabled flag instead
            // of registering it again.
            binding.rangeRadioGroup.setOnCheckedChangeListener(checkedListener)
            // Any action other than ACTION_UP, such as down or move, reports true; only the finger
            // lifting reports false.
            binding.chartView.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_UP -> chartTouchCallback(false)
                    else -> chartTouchCallback(true)
                }
                // Returning false leaves the event unconsumed, so the chart still receives it for
                // its own touch handling.
                false
            }
        }

        companion object {
            const val NO_FLAG = 0
        }
    }

    override fun bind(model: Model, viewHolder: ViewHolder) {
        model as Model
        // The listener is switched off for the programmatic check below and back on right after
        // it. This keeps the selection restored from the model apart from selections made by
        // tapping.
        viewHolder.checkedListener.enabled = false

        val binding = viewHolder.binding
        val timeFrameRadioGroup = binding.rangeRadioGroup
        val chart = binding.chartView
        val timeFrame = model.timeFrame
        val entries = model.entries

        // The when has no else branch, so it must name every TimeFrame value. For example,
        // ONE_HOUR checks timeFrame1hRadioButton.
        val flag = when (timeFrame) {
            TimeFrame.FIVE_MINUTES -> R.id.timeFrame5mRadioButton
            TimeFrame.FIFTEEN_MINUTES -> R.id.timeFrame15mRadioButton
            TimeFrame.ONE_HOUR -> R.id.timeFrame1hRadioButton
            TimeFrame.FOUR_HOURS -> R.id.timeFrame4hRadioButton
            TimeFrame.ONE_DAY -> R.id.timeFrame1dRadioButton
            TimeFrame.ONE_WEEK -> R.id.timeFrame1wRadioButton
        }

        timeFrameRadioGroup.check(flag)

        viewHolder.checkedListener.enabled = true

        // When the chart already holds data, as on a recycled holder, it keeps its first data set
        // and only swaps that set's values. data.notifyDataChanged recomputes the data's bounds,
        // and the chart's notifyDataSetChanged recomputes its axes from them.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            (chart.data.getDataSetByIndex(0) as LineDataSet).values = entries
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // On a first bind, or when the chart holds no data sets, a single BlueChartLineDataSet
            // is built from the entries and set as the chart's data.
            val dataSet = BlueChartLineDataSet(viewHolder.itemView.context, entries)
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>(1)
            dataSets.add(dataSet)
            val data = LineData(dataSets)
            chart.data = data
        }

        // Runs on both branches; invalidate then requests a redraw with the new data.
        chart.notifyDataSetChanged()
        chart.invalidate()

        // The indicator is hidden once data has been bound, even when entries is empty.
        binding.progressIndicator.isVisible = false
    }

    /**
     * Uses the same lookup pattern as the other renderers: missingId is set before each search, so
     * the final throw names the first absent view. The six time frame radio buttons are only
     * checked for presence. The binding takes the chart, the progress bar and the radio group, and
     * the holder also receives this renderer's callbacks and converter.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_chart, parent, false)
        // Holds the id of the first required view that is not found
        var missingId = R.id.chart
        val chart = ViewBindings.findChildViewById<LineChartView>(view, R.id.chart)
        if (chart != null) {
            missingId = R.id.chartProgressBar
            val chartProgressBar =
                    ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.chartProgressBar)
            if (chartProgressBar != null) {
                missingId = R.id.timeFrame15mRadioButton
                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame15mRadioButton) != null) {
                    missingId = R.id.timeFrame1dRadioButton
                    if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame1dRadioButton) != null) {
                        missingId = R.id.timeFrame1hRadioButton
                        if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame1hRadioButton) != null) {
                            missingId = R.id.timeFrame1wRadioButton
                            if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame1wRadioButton) != null) {
                                missingId = R.id.timeFrame4hRadioButton
                                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame4hRadioButton) != null) {
                                    missingId = R.id.timeFrame5mRadioButton
                                    if (ViewBindings.findChildViewById<RadioButton>(view, R.id.timeFrame5mRadioButton) != null) {
                                        missingId = R.id.timeFrameRadioGroup
                                        val timeFrameRadioGroup =
                                                ViewBindings.findChildViewById<RadioGroup>(view, R.id.timeFrameRadioGroup)
                                        if (timeFrameRadioGroup != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws a ClassCastException.
                                            val layout = view as ConstraintLayout
                                            val binding = ListItemChartBinding(
                                                    layout,
                                                    chart,
                                                    chartProgressBar,
                                                    timeFrameRadioGroup
                                            )
                                            return ViewHolder(binding, timeFrameCallback, chartTouchCallback, timeFrameConverter)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
