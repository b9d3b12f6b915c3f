/*
 * Holds the twenty views of the coin exchange screen as final fields: two asset pickers, three
 * shimmer placeholders, three Compose hosts, a CurrencyEditText, six text views, two dividers, a
 * group and a toolbar. getRoot returns the LinearLayout. There is no inflate or bind method here,
 * so whoever builds the binding must find each view and pass it in.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.zalsarix.feature.coin.impl.presentation.exchange.widgets.AssetChooseWidget;
import io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text.CurrencyEditText;

public final class ActivityCoinsExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ShimmerFrameLayout firstShimmerLayout;

  /**
   * The two pickers come from the same widget class and are told apart only by field name.
   */
  @NonNull
  public final AssetChooseWidget firstAssetChooseWidget;

  @NonNull
  public final TextView firstLabel;

  /**
   * Typed as plain View, so the layout may use any view class for this divider.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final ShimmerFrameLayout secondShimmerLayout;

  /**
   * Setting the visibility of a ConstraintLayout Group changes every view it references, so
   * toggling this field can hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final AssetChooseWidget secondAssetChooseWidget;

  @NonNull
  public final ShimmerFrameLayout thirdShimmerLayout;

  /**
   * Comes from the design system library. This binding only stores the reference.
   */
  @NonNull
  public final CurrencyEditText currencyEditText;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final ComposeView thirdComposeView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Six TextView, three ComposeView, three ShimmerFrameLayout and two AssetChooseWidget parameters
   * share types, and both divider parameters accept any View. Swapped arguments therefore compile
   * and only show up as wrong views on screen.
   */
  public ActivityCoinsExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView amountLabel,
      @NonNull ShimmerFrameLayout firstShimmerLayout,
      @NonNull AssetChooseWidget firstAssetChooseWidget, @NonNull TextView firstLabel,
      @NonNull View firstDivider, @NonNull ShimmerFrameLayout secondShimmerLayout,
      @NonNull Group group, @NonNull TextView valueTextView, @NonNull ComposeView secondComposeView,
      @NonNull AssetChooseWidget secondAssetChooseWidget,
      @NonNull ShimmerFrameLayout thirdShimmerLayout, @NonNull CurrencyEditText currencyEditText,
      @NonNull TextView hintTextView, @NonNull TextView balanceTextView,
      @NonNull View secondDivider, @NonNull TextView feeTextView,
      @NonNull ComposeView thirdComposeView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.amountLabel = amountLabel;
    this.firstShimmerLayout = firstShimmerLayout;
    this.firstAssetChooseWidget = firstAssetChooseWidget;
    this.firstLabel = firstLabel;
    this.firstDivider = firstDivider;
    this.secondShimmerLayout = secondShimmerLayout;
    this.group = group;
    this.valueTextView = valueTextView;
    this.secondComposeView = secondComposeView;
    this.secondAssetChooseWidget = secondAssetChooseWidget;
    this.thirdShimmerLayout = thirdShimmerLayout;
    this.currencyEditText = currencyEditText;
    this.hintTextView = hintTextView;
    this.balanceTextView = balanceTextView;
    this.secondDivider = secondDivider;
    this.feeTextView = feeTextView;
    this.thirdComposeView = thirdComposeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
