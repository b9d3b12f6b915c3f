/*
 * Holds the icon, title and value views of a coin profit list item under a ConstraintLayout root;
 * with no bind or inflate method, callers build it through the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemCoinProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * rootView comes last here, as in ListItemCoinPriceBinding, whereas the other bindings take it
   * first; title and value share a type, so swapping them compiles unnoticed.
   */
  public ListItemCoinProfitBinding(@NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
