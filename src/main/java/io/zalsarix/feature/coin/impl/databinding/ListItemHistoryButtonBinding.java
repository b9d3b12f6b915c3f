/*
 * Holds the action button of a history list item inside a FrameLayout root; with no bind or
 * inflate method, the constructor is how it is built.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemHistoryButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  public ListItemHistoryButtonBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  /**
   * Returns the FrameLayout wrapper rather than actionButton, so the two refer to different views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
