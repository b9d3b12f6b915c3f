/*
 * Holds the views of an order row in the history list: a circle icon and three text views under a
 * ConstraintLayout root. It has no bind or inflate method, so the caller finds the views and
 * passes them to the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

public final class ListItemHistoryOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final CircleIconView iconCircleIconView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The icon comes before the three text views, though firstTextView is declared first; the text
   * views are positional, so passing them out of order swaps their contents with no error.
   */
  public ListItemHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIconView iconCircleIconView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.iconCircleIconView = iconCircleIconView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
