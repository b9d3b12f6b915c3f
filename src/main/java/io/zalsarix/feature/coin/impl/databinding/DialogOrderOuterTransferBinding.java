/*
 * Finds and holds every view of the outer transfer order sheet under a ShimmerFrameLayout root,
 * including the shared header, which gets its own DialogOrderBaseBinding. inflate builds the
 * layout and hands its root to bind. bind looks up each required view in a fixed order and stops
 * at the first one absent, throwing with that view's resource name. On success it passes the found
 * views to the constructor, and the constructor then looks the header up again and binds it. The
 * layout root fills three fields, so callers may use any of them for the same view.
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
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.facebook.shimmer.ShimmerFrameLayout;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Sheet of an outer (blockchain) transfer.
 */
public final class DialogOrderOuterTransferBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final DialogOrderBaseBinding dialogBinding;

  @NonNull
  public final ShimmerFrameLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTitleTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView approvedTextView;

  @NonNull
  public final TextView approvedValueTextView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final CircleIconView directionCircleIconView;

  @NonNull
  public final View feeDivider;

  @NonNull
  public final Group feeGroup;

  @NonNull
  public final TextView feeValueTextView;

  @NonNull
  public final TextView orderNumberValueTextView;

  @NonNull
  public final Button repeatButton;

  @NonNull
  public final Group riskGroup;

  @NonNull
  public final TextView riskValueTextView;

  @NonNull
  public final View riskView;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView transactionIdTextView;

  @NonNull
  public final TextView transactionIdValueTextView;

  /**
   * Argument order differs from field order; shimmerFrameLayout comes after riskView, so callers
   * must match positions, not field order.
   */
  public DialogOrderOuterTransferBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView addressTextView, @NonNull TextView addressTitleTextView, @NonNull TextView amountTextView, @NonNull TextView approvedTextView, @NonNull TextView approvedValueTextView, @NonNull View bottomDivider, @NonNull TextView dateTextView, @NonNull CircleIconView directionCircleIconView, @NonNull View feeDivider, @NonNull Group feeGroup, @NonNull TextView feeValueTextView, @NonNull TextView orderNumberValueTextView, @NonNull Button repeatButton, @NonNull Group riskGroup, @NonNull TextView riskValueTextView, @NonNull View riskView, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull Button supportButton, @NonNull TextView timeTextView, @NonNull TextView transactionIdTextView, @NonNull TextView transactionIdValueTextView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    // Looks the header up by id under the root and binds it. DialogOrderBaseBinding.bind throws
    // NullPointerException if the header lacks its status text or progress bar.
    this.dialogBinding = DialogOrderBaseBinding.bind(rootView.findViewById(R.id.dialogBinding));
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.amountTextView = amountTextView;
    this.approvedTextView = approvedTextView;
    this.approvedValueTextView = approvedValueTextView;
    this.bottomDivider = bottomDivider;
    this.dateTextView = dateTextView;
    this.directionCircleIconView = directionCircleIconView;
    this.feeDivider = feeDivider;
    this.feeGroup = feeGroup;
    this.feeValueTextView = feeValueTextView;
    this.orderNumberValueTextView = orderNumberValueTextView;
    this.repeatButton = repeatButton;
    this.riskGroup = riskGroup;
    this.riskValueTextView = riskValueTextView;
    this.riskView = riskView;
    this.supportButton = supportButton;
    this.timeTextView = timeTextView;
    this.transactionIdTextView = transactionIdTextView;
    this.transactionIdValueTextView = transactionIdValueTextView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderOuterTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Shorthand that inflates without attaching to parent.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogOrderOuterTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent, so
    // bind receives the sheet's own root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_order_outer_transfer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static DialogOrderOuterTransferBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and the block is left, id holds
    // exactly the view that was missing.
    int id = 0;
    // Each break jumps past the return to the throw below; only a complete set of views reaches
    // the constructor.
    missingId: {
      id = R.id.dialogBinding;
      // Only checked for presence here; the constructor does the actual binding of the header.
      View dialogBindingView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBindingView == null) {
        break missingId;
      }
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }
      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }
      id = R.id.approvedTextView;
      TextView approvedTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvedTextView == null) {
        break missingId;
      }
      id = R.id.approvedValueTextView;
      TextView approvedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (approvedValueTextView == null) {
        break missingId;
      }
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      id = R.id.directionCircleIconView;
      CircleIconView directionCircleIconView = ViewBindings.findChildViewById(rootView, id);
      if (directionCircleIconView == null) {
        break missingId;
      }
      id = R.id.feeDivider;
      View feeDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeDivider == null) {
        break missingId;
      }
      id = R.id.feeGroup;
      Group feeGroup = ViewBindings.findChildViewById(rootView, id);
      if (feeGroup == null) {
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
      id = R.id.repeatButton;
      Button repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.riskGroup;
      Group riskGroup = ViewBindings.findChildViewById(rootView, id);
      if (riskGroup == null) {
        break missingId;
      }
      id = R.id.riskValueTextView;
      TextView riskValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (riskValueTextView == null) {
        break missingId;
      }
      id = R.id.riskView;
      View riskView = ViewBindings.findChildViewById(rootView, id);
      if (riskView == null) {
        break missingId;
      }
      id = R.id.supportButton;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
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
      // The root is passed twice, as rootView and as shimmerFrameLayout, and both casts require
      // the layout root to be a ShimmerFrameLayout.
      return new DialogOrderOuterTransferBinding((ShimmerFrameLayout) rootView, addressTextView, addressTitleTextView, amountTextView, approvedTextView, approvedValueTextView, bottomDivider, dateTextView, directionCircleIconView, feeDivider, feeGroup, feeValueTextView, orderNumberValueTextView, repeatButton, riskGroup, riskValueTextView, riskView, (ShimmerFrameLayout) rootView, supportButton, timeTextView, transactionIdTextView, transactionIdValueTextView);
    }
    // For example, if riskView is absent, every earlier lookup succeeded, id is R.id.riskView, and
    // getResourceName gives its full package:id/riskView name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
