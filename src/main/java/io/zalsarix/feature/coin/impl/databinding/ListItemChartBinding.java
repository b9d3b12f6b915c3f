/*
 * Holds the views of a chart list item: a line chart, a circular progress indicator and a range
 * radio group under a ConstraintLayout root. It has no bind or inflate method, so instances come
 * from the constructor with views the caller has already found.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.lib.common.chart.presentation.legacy.LineChartView;

public final class ListItemChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChartView chartView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RadioGroup rangeRadioGroup;

  /**
   * Stores the four views as passed, with no null checks, so the caller must supply views from one
   * inflated item.
   */
  public ListItemChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChartView chartView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RadioGroup rangeRadioGroup) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.progressIndicator = progressIndicator;
    this.rangeRadioGroup = rangeRadioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
