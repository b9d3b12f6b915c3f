/*
 * Holds the status text and progress bar of the shared order-sheet header, found under a
 * LinearLayout root. Only bind builds it from an existing view; the outer transfer sheet's binding
 * calls bind on its included header.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.casheron.R;

/**
 * The status line and progress bar every order sheet includes (layout dialog_order_base).
 */
public final class DialogOrderBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ProgressBar progressBar;

  public DialogOrderBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView statusTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBaseBinding bind(@NonNull View rootView) {
    // Both lookups search the root's child views, not the root itself, so these ids must sit below
    // the root.
    TextView statusTextView = ViewBindings.findChildViewById(rootView, R.id.statusTextView);
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (statusTextView == null || progressBar == null) {
      // When both views are absent the status text's id is reported, because it is tested first.
      int id = statusTextView == null ? R.id.statusTextView : R.id.progressBar;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root itself must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogOrderBaseBinding((LinearLayout) rootView, statusTextView, progressBar);
  }
}
