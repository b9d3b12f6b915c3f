/*
 * Holds the views of an asset chooser widget: a circle icon plus title and value texts under a
 * LinearLayout root, built directly since no bind or inflate method exists.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

public final class WidgetAssetChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleIconView iconCircleIconView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Parameters run title, icon, value, unlike the field order icon, title, value; title and value
   * share the TextView type, so swapping them compiles and only shows on screen.
   */
  public WidgetAssetChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull CircleIconView iconCircleIconView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.iconCircleIconView = iconCircleIconView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
