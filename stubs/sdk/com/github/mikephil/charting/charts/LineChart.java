// Stand-in for MPAndroidChart (not served by any registry here; JitPack only): a plain view that draws each data set as a polyline scaled to the view, and on touch the
// nearest entry's highlight line and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a polyline scaled to the combined value range of all sets, then, after a
 * touch, the nearest entry's highlight lines and the marker. Description, legend and axes keep
 * only their enabled flag and are never drawn, and neither are entry circles or values, whereas
 * MPAndroidChart draws all of these when they are enabled.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private Highlight highlight;
    private Entry highlighted;

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Description getDescription() { return description; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public XAxis getXAxis() { return xAxis; }

    public Legend getLegend() { return legend; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public MarkerView getMarker() { return marker; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setDrawMarkers(boolean enabled) { this.drawMarkers = enabled; }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }

    /**
     * This flag is stored but never read, so the chart never zooms, whereas MPAndroidChart lets a
     * pinch gesture scale the chart when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Takes changed data into account: the range is recomputed and a stale highlight dropped. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        highlight = null;
        highlighted = null;
    }

    private boolean hasEntries() {
        return data != null && data.getDataSetCount() > 0 && data.getXMax() >= data.getXMin();
    }

    private float toPixelX(float x) {
        float width = getWidth() - offsetLeft - offsetRight;
        float range = data.getXMax() - data.getXMin();
        return offsetLeft + (range == 0f ? width / 2f : (x - data.getXMin()) / range * width);
    }

    private float toPixelY(float y) {
        float height = getHeight() - offsetTop - offsetBottom;
        float range = data.getYMax() - data.getYMin();
        return offsetTop + height - (range == 0f ? height / 2f : (y - data.getYMin()) / range * height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) return;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            path.reset();
            for (int j = 0; j < values.size(); j++) {
                float px = toPixelX(values.get(j).getX()), py = toPixelY(values.get(j).getY());
                if (j == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
        if (highlight == null || highlighted == null) return;
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        float px = toPixelX(highlighted.getX()), py = toPixelY(highlighted.getY());
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(set.getHighlightLineWidth() * density);
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(px, offsetTop, px, getHeight() - offsetBottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(offsetLeft, py, getWidth() - offsetRight, py, paint);
        if (drawMarkers && marker != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, px, py);
        }
    }

    /** A touch (or a drag, when enabled) highlights the entry nearest to the finger's x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && dragEnabled)) {
            Entry nearest = null;
            int nearestSet = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                for (Entry e : data.getDataSetByIndex(i).getValues()) {
                    float distance = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (distance < best) { best = distance; nearest = e; nearestSet = i; }
                }
            }
            highlighted = nearest;
            highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            invalidate();
        }
        return true;
    }
}
