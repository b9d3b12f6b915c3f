/*
 * Binds the inactivity-fee order sheet, which has the same seven views and lookup order as the
 * AML-verification sheet. The two inflate overloads funnel into bind. bind checks each required
 * child in turn, builds the shared base binding from its container, and throws for the first id it
 * cannot find.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Диалоговое окно комиссии за неактивность
 */
public final class DialogOrderInactivityFeeBinding implements ViewBinding {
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

  public DialogOrderInactivityFeeBinding(@NonNull LinearLayout rootView, @NonNull DialogOrderBaseBinding baseBinding, @NonNull CircleIconView directionCircleIconView, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull TextView orderNumberValueTextView, @NonNull TextView amountTextView) {
    this.rootView = rootView;
    this.baseBinding = baseBinding;
    this.directionCircleIconView = directionCircleIconView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.orderNumberValueTextView = orderNumberValueTextView;
    this.amountTextView = amountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The attach flag is fixed to false here, so parent may be null.
   */
  @NonNull
  public static DialogOrderInactivityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogOrderInactivityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. The inflater does not attach; the optional
    // addView below does.
    View root = inflater.inflate(R.layout.dialog_order_inactivity_fee, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static DialogOrderInactivityFeeBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so the value 0 never reaches getResourceName.
    int id = 0;
    missingId: {
      id = R.id.baseBinding;
      // Lookups search below rootView. A view with the same id elsewhere in the window is not
      // found.
      View baseBindingView = ViewBindings.findChildViewById(rootView, id);
      if (baseBindingView == null) {
        break missingId;
      }
      // Anything DialogOrderBaseBinding.bind throws propagates from here before
      // directionCircleIconView is checked.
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
      // Example: with all six ids present but a FrameLayout root, every lookup passes and this
      // cast throws ClassCastException.
      return new DialogOrderInactivityFeeBinding((LinearLayout) rootView, baseBinding, directionCircleIconView, dateTextView, timeTextView, orderNumberValueTextView, amountTextView);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
