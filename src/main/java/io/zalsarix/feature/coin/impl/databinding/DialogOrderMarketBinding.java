/*
 * Holds direct references to the views of the dialog_order_market layout so a market or swap order
 * sheet can be filled without repeated lookups. Callers get an instance from inflate, which builds
 * the view tree and passes its root to bind, or they call bind on a tree inflated elsewhere. bind
 * finds the container of a nested DialogOrderBaseBinding and eleven further views under the root,
 * then hands them to the constructor, which only stores them. The nested binding is exposed under
 * two field names, baseBinding and dialogBinding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Sheet of a market or swap order.
 */
public final class DialogOrderMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogOrderBaseBinding baseBinding;

  /**
   * Not a separate lookup: the constructor assigns it from the baseBinding argument, so both
   * fields point to one object.
   */
  @NonNull
  public final DialogOrderBaseBinding dialogBinding;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final CircleIconView directionCircleIconView;

  @NonNull
  public final TextView directionTextView;

  @NonNull
  public final TextView orderNumberValueTextView;

  @NonNull
  public final Button repeatButton;

  @NonNull
  public final TextView secondAmountTextView;

  @NonNull
  public final TextView secondAmountTitleTextView;

  @NonNull
  public final ImageView sourceImageView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Stores each argument unchanged with no null checks; the non-null guarantee comes from bind,
   * which reaches this call only after every lookup has succeeded.
   */
  public DialogOrderMarketBinding(@NonNull LinearLayout rootView, @NonNull DialogOrderBaseBinding baseBinding, @NonNull TextView amountTextView, @NonNull TextView dateTextView, @NonNull ImageView destinationImageView, @NonNull CircleIconView directionCircleIconView, @NonNull TextView directionTextView, @NonNull TextView orderNumberValueTextView, @NonNull Button repeatButton, @NonNull TextView secondAmountTextView, @NonNull TextView secondAmountTitleTextView, @NonNull ImageView sourceImageView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.baseBinding = baseBinding;
    this.dialogBinding = baseBinding;
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.destinationImageView = destinationImageView;
    this.directionCircleIconView = directionCircleIconView;
    this.directionTextView = directionTextView;
    this.orderNumberValueTextView = orderNumberValueTextView;
    this.repeatButton = repeatButton;
    this.secondAmountTextView = secondAmountTextView;
    this.secondAmountTitleTextView = secondAmountTitleTextView;
    this.sourceImageView = sourceImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogOrderMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
    // build the root's layout params and returns the layout root rather than parent; the add is
    // then done by hand.
    View root = inflater.inflate(R.layout.dialog_order_market, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static DialogOrderMarketBinding bind(@NonNull View rootView) {
    // Starts at 0 but is overwritten before every lookup, so after a break it holds the id whose
    // lookup returned null and 0 never reaches getResourceName.
    int id = 0;
    // A break leaves the labeled block, skips the constructor and falls through to the exception;
    // finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.baseBinding;
      View baseBindingView = ViewBindings.findChildViewById(rootView, id);
      if (baseBindingView == null) {
        break missingId;
      }
      // The nested binding is bound as soon as its container is found, so any exception thrown
      // inside DialogOrderBaseBinding.bind propagates before the remaining views are checked.
      DialogOrderBaseBinding baseBinding = DialogOrderBaseBinding.bind(baseBindingView);
      // Lookups run in this order, so when several views are absent the message names the first in
      // this sequence; with both dateTextView and timeTextView missing, it names dateTextView.
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      id = R.id.destinationImageView;
      ImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }
      id = R.id.directionCircleIconView;
      CircleIconView directionCircleIconView = ViewBindings.findChildViewById(rootView, id);
      if (directionCircleIconView == null) {
        break missingId;
      }
      id = R.id.directionTextView;
      TextView directionTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionTextView == null) {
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
      id = R.id.secondAmountTextView;
      TextView secondAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountTextView == null) {
        break missingId;
      }
      id = R.id.secondAmountTitleTextView;
      TextView secondAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountTitleTextView == null) {
        break missingId;
      }
      id = R.id.sourceImageView;
      ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child view was found.
      return new DialogOrderMarketBinding((LinearLayout) rootView, baseBinding, amountTextView, dateTextView, destinationImageView, directionCircleIconView, directionTextView, orderNumberValueTextView, repeatButton, secondAmountTextView, secondAmountTitleTextView, sourceImageView, timeTextView);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message pinpoints
    // the view; the local missingId does not clash with the label, since labels and variables live
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
