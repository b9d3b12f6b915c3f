package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher.CoinSwitcherView;

/**
 * View binding for the inner transfer screen. All views are final and non-null, and getRoot
 * returns the outer LinearLayout rather than contentLayout.
 */
public final class ActivityInnerTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final CoinSwitcherView coinSwitcherView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * sendButton and confirmButton are both Button, and the two LinearLayouts also share a type, so
   * swapping either pair still compiles.
   */
  public ActivityInnerTransferBinding(@NonNull LinearLayout rootView, @NonNull Button sendButton,
      @NonNull TextView amountTextView, @NonNull CoinSwitcherView coinSwitcherView,
      @NonNull NestedScrollView scrollView, @NonNull Button confirmButton,
      @NonNull LinearLayout contentLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.amountTextView = amountTextView;
    this.coinSwitcherView = coinSwitcherView;
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
