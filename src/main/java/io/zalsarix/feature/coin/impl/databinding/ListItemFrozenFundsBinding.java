/*
 * Holds the single text view of a frozen funds list item under a ConstraintLayout root, built
 * through the constructor since there is no bind or inflate method.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemFrozenFundsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ListItemFrozenFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Returns the root typed as View; code that needs ConstraintLayout methods must use the rootView
   * field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
