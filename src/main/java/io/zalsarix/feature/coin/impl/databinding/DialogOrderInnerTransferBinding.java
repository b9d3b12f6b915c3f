/*
 * Binds the inner-transfer order sheet. It has the seven views shared with the AML and
 * inactivity-fee sheets, plus an address title, an address value and a repeat button. inflate
 * forwards to bind, which checks nine ids in a fixed order and builds the nested
 * DialogOrderBaseBinding from the first. The labeled block reports the first id it cannot find.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Sheet of an inner transfer.
 */
public final class DialogOrderInnerTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogOrderBaseBinding baseBinding;

  @NonNull
  public final CircleIconView directionCircleIconView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView orderNumberValueTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView addressTitleTextView;

  @NonNull
  public final TextView addressTextView;

  /**
   * The only Button field. The binding sets no listener on it.
   */
  @NonNull
  public final Button repeatButton;

  /**
   * Six TextView parameters follow one another, so passing two of them swapped compiles and only
   * shows as wrong text.
   */
  public DialogOrderInnerTransferBinding(@NonNull LinearLayout rootView, @NonNull DialogOrderBaseBinding baseBinding, @NonNull CircleIconView directionCircleIconView, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull TextView orderNumberValueTextView, @NonNull TextView amountTextView, @NonNull TextView addressTitleTextView, @NonNull TextView addressTextView, @NonNull Button repeatButton) {
    this.rootView = rootView;
    this.baseBinding = baseBinding;
    this.directionCircleIconView = directionCircleIconView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.orderNumberValueTextView = orderNumberValueTextView;
    this.amountTextView = amountTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.addressTextView = addressTextView;
    this.repeatButton = repeatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses attach false, so a null parent is accepted.
   */
  @NonNull
  public static DialogOrderInnerTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogOrderInnerTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params of the parent's type without attaching
    // it. The conditional addView below performs the attach.
    View root = inflater.inflate(R.layout.dialog_order_inner_transfer, parent, false);
    // Requires a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static DialogOrderInnerTransferBinding bind(@NonNull View rootView) {
    // Set before every lookup, so each break leaves it naming the view that was not found.
    int id = 0;
    missingId: {
      id = R.id.baseBinding;
      View baseBindingView = ViewBindings.findChildViewById(rootView, id);
      if (baseBindingView == null) {
        break missingId;
      }
      // The nested binding is created before the later eight lookups, so its own failures surface
      // first.
      DialogOrderBaseBinding baseBinding = DialogOrderBaseBinding.bind(baseBindingView);
      id = R.id.directionCircleIconView;
      CircleIconView directionCircleIconView = ViewBindings.findChildViewById(rootView, id);
      if (directionCircleIconView == null) {
        break missingId;
      }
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
      id = R.id.orderNumberValueTextView;
      TextView orderNumberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberValueTextView == null) {
        break missingId;
      }
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }
      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }
      // Example: a layout with every view but repeatButton passes the first eight checks and
      // breaks here with id set to R.id.repeatButton. The message then ends with that id's full
      // resource name.
      id = R.id.repeatButton;
      Button repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      // The root cast happens only once all nine lookups succeed.
      return new DialogOrderInnerTransferBinding((LinearLayout) rootView, baseBinding, directionCircleIconView, dateTextView, timeTextView, orderNumberValueTextView, amountTextView, addressTitleTextView, addressTextView, repeatButton);
    }
    // Reached only through a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
