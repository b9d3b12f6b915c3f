/*
 * Holds the views of one balance row: the title, the coin icon and balance, the fiat balance, two
 * profit text views and an indicator image, under a ConstraintLayout root. There is no inflate or
 * bind here, so callers find the views themselves and pass them to the public constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * View binding of list_item_balance (the balance row of the asset screen).
 */
public final class ListItemBalanceBinding implements ViewBinding {
  /**
   * The row's root layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTitleTextView;

  @NonNull
  public final TextView coinBalanceTextView;

  @NonNull
  public final CircleIconView coinCircleIconView;

  @NonNull
  public final TextView coinProfitPercentTextView;

  @NonNull
  public final TextView coinProfitValueTextView;

  @NonNull
  public final TextView fiatBalanceTextView;

  @NonNull
  public final ImageView indicatorImageView;

  /**
   * Stores each view as given; callers are responsible for passing the right views.
   */
  public ListItemBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTitleTextView, @NonNull TextView coinBalanceTextView,
      @NonNull CircleIconView coinCircleIconView, @NonNull TextView coinProfitPercentTextView,
      @NonNull TextView coinProfitValueTextView, @NonNull TextView fiatBalanceTextView,
      @NonNull ImageView indicatorImageView) {
    this.rootView = rootView;
    this.balanceTitleTextView = balanceTitleTextView;
    this.coinBalanceTextView = coinBalanceTextView;
    this.coinCircleIconView = coinCircleIconView;
    this.coinProfitPercentTextView = coinProfitPercentTextView;
    this.coinProfitValueTextView = coinProfitValueTextView;
    this.fiatBalanceTextView = fiatBalanceTextView;
    this.indicatorImageView = indicatorImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
