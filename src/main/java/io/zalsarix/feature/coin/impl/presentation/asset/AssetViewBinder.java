/*
 * One-argument view binders that push stored data into Android views. Type 0 loads a remote coin
 * image into an ImageView through ImageViewUtils. Any other type fills a LineChartView from a
 * ChartRendererView.Model: on the first bind it creates a BlueChartLineDataSet inside new
 * LineData, and after that it replaces the values of the first data set in place. Both paths
 * return Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import android.widget.ImageView;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView;
import io.zalsarix.lib.common.chart.presentation.legacy.BlueChartLineDataSet;
import io.zalsarix.lib.common.chart.presentation.legacy.LineChartView;
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils;
import io.zalsarix.lib.design.system.models.CoinImage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetViewBinder implements Function1 {

    public final int type;

    /**
     * A CoinImage.Remote for type 0 and a ChartRendererView.Model otherwise; the target view
     * arrives as the argument to invoke.
     */
    public final Object data;



    public AssetViewBinder(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke(Object parms) {
        Unit unit;
        switch (type) {
            case 0:
                CoinImage.Remote url = (CoinImage.Remote) data;
                ImageView imageView = (ImageView) parms;
                RoundedCornerShape shape = AssetScreenRestyleKt.roundedShape;
                ImageViewUtils.loadRemoteCoinImage(imageView, url);
                unit = Unit.INSTANCE;
                break;
            default:
                ChartRendererView.Model values = (ChartRendererView.Model) data;
                LineChartView view = (LineChartView) parms;
                RoundedCornerShape shape1 = AssetScreenRestyleKt.roundedShape;

                List<Entry> entries = values.entries;
                // The chart counts as empty when it has no data or zero data sets, so a new data
                // set is created only on the first bind, or again if the sets have been removed.
                if ((view.getData() == null) || (((LineData) view.getData()).getDataSetCount() <= 0)) {
                    BlueChartLineDataSet set1 = new BlueChartLineDataSet(view.getContext(), entries);
                    List<ILineDataSet> dataSets = new ArrayList<>(1);
                    dataSets.add(set1);
                    view.setData(new LineData(dataSets));
                } else {
                    // Reuse expects index 0 to hold a LineDataSet; its values are replaced with
                    // the new entries, and both the data and the view are told of the change.
                    LineDataSet set1 = (LineDataSet) ((LineData) view.getData()).getDataSetByIndex(0);
                    set1.setValues(entries);
                    ((LineData) view.getData()).notifyDataChanged();
                    view.notifyDataSetChanged();
                }
                // notifyDataSetChanged and invalidate run on both paths, so a chart that has just
                // had data set is also recalculated and redrawn.
                view.notifyDataSetChanged();
                view.invalidate();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
