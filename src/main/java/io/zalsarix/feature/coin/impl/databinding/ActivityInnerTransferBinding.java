/*
 * Binds the inner transfer screen's ten views by id. inflate builds the layout with no parent and
 * passes it to bind, and bind can also be called on an existing view tree. bind hands findViewById
 * results straight to the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.casheron.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher.CoinSwitcherView;

/**
 * View binding for the inner transfer screen. All views are final and non-null, and getRoot
 * returns the outer LinearLayout rather than innerTransferContentView.
 */
public final class ActivityInnerTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * Typed as TextView rather than Button, so click handling goes through the general View API.
   */
  @NonNull
  public final TextView enterMaximumButton;

  @NonNull
  public final CoinSwitcherView coinSwitcherView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout innerTransferContentView;

  /**
   * A Material CircularProgressIndicator, not the framework ProgressBar, despite the field name.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView coinNameTextView;

  /**
   * acceptButton and confirmButton are both Button, and the two LinearLayouts also share a type, so
   * swapping either pair still compiles.
   */
  public ActivityInnerTransferBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull TextView enterMaximumButton, @NonNull CoinSwitcherView coinSwitcherView,
      @NonNull NestedScrollView contentView, @NonNull Button confirmButton,
      @NonNull LinearLayout innerTransferContentView, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView coinNameTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.enterMaximumButton = enterMaximumButton;
    this.coinSwitcherView = coinSwitcherView;
    this.contentView = contentView;
    this.confirmButton = confirmButton;
    this.innerTransferContentView = innerTransferContentView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.coinNameTextView = coinNameTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInnerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's layout_ attributes from XML. The result is not
    // attached anywhere until the caller adds getRoot.
    return bind(inflater.inflate(R.layout.activity_inner_transfer, null, false));
  }

  @NonNull
  public static ActivityInnerTransferBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the LinearLayout cast on the root runs first, and
    // a wrong root type throws ClassCastException before any lookup. After that, an id missing
    // from the layout leaves its field null, and an id on the wrong view class throws
    // ClassCastException.
    return new ActivityInnerTransferBinding((LinearLayout) rootView, rootView.findViewById(R.id.acceptButton),
        rootView.findViewById(R.id.enterMaximumButton), rootView.findViewById(R.id.coinSwitcherView),
        rootView.findViewById(R.id.contentView), rootView.findViewById(R.id.confirmButton),
        rootView.findViewById(R.id.innerTransferContentView), rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.coinNameTextView));
  }
}
