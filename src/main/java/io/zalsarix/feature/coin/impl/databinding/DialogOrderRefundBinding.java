/*
 * Finds and holds the views of the refund order sheet under a ShimmerFrameLayout root. inflate
 * builds the layout and hands its root to bind. bind looks up seven required text views in a fixed
 * order and throws with the resource name of the first one absent. Only when all seven are found
 * does it call the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.casheron.R;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Sheet of a refund order; the shimmer runs while its transaction loads.
 */
public final class DialogOrderRefundBinding implements ViewBinding {
  /**
   * The layout root; bind requires it to be a ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView feeValueTextView;

  @NonNull
  public final TextView orderNumberValueTextView;

  @NonNull
  public final TextView transactionIdTextView;

  @NonNull
  public final TextView transactionIdValueTextView;

  /**
   * Stores the views as given; all checks happen in bind.
   */
  public DialogOrderRefundBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull TextView amountTextView, @NonNull TextView feeValueTextView, @NonNull TextView orderNumberValueTextView, @NonNull TextView transactionIdTextView, @NonNull TextView transactionIdValueTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.amountTextView = amountTextView;
    this.feeValueTextView = feeValueTextView;
    this.orderNumberValueTextView = orderNumberValueTextView;
    this.transactionIdTextView = transactionIdTextView;
    this.transactionIdValueTextView = transactionIdValueTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Shorthand that inflates without attaching to parent.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static DialogOrderRefundBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break leaves the missing view's id here for the
    // message.
    int id = 0;
    missingId: {
      // The lookups search the root's child views, in the same order as the fields.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }
      id = R.id.feeValueTextView;
      TextView feeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeValueTextView == null) {
        break missingId;
      }
      id = R.id.orderNumberValueTextView;
      TextView orderNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValueTextView == null) {
        break missingId;
      }
      id = R.id.transactionIdTextView;
      TextView transactionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTextView == null) {
        break missingId;
      }
      id = R.id.transactionIdValueTextView;
      TextView transactionIdValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdValueTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ShimmerFrameLayout.
      return new DialogOrderRefundBinding((ShimmerFrameLayout) rootView, dateTextView, timeTextView, amountTextView, feeValueTextView, orderNumberValueTextView, transactionIdTextView, transactionIdValueTextView);
    }
    // For example, with dateTextView and timeTextView present but amountTextView absent, id is
    // R.id.amountTextView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
