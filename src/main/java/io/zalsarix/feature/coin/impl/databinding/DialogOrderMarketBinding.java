package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.casheron.R;

import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

/**
 * Holds the views of the dialog_order_market layout. Every field is set once, either by inflate or
 * by a caller passing all twelve child views plus the root.
 */
public final class DialogOrderMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final View topBarrierView;

  /**
   * Most parameters are TextView, so swapping two of them still compiles and only shows as text in
   * the wrong place. Keep call sites in exactly this order.
   */
  public DialogOrderMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView dateTextView,
      @NonNull ImageView destinationImageView, @NonNull CircleIconView directionCircleIconView,
      @NonNull TextView directionTextView, @NonNull TextView orderNumberValueTextView,
      @NonNull Button repeatButton, @NonNull TextView secondAmountTextView,
      @NonNull TextView secondAmountTitleTextView, @NonNull ImageView sourceImageView,
      @NonNull TextView timeTextView, @NonNull View topBarrierView) {
    this.rootView = rootView;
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
    this.topBarrierView = topBarrierView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent; a non-null parent only supplies layout params. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogOrderMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.dialog_order_market, parent, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first view that is not found breaks out of this block and skips the remaining lookups.
    // Only that break reaches the exception below.
    missingId: {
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

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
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

      id = R.id.topBarrierView;
      View topBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here instead of the missing-view error.
      return new DialogOrderMarketBinding((ConstraintLayout) rootView, amountTextView, dateTextView,
          destinationImageView, directionCircleIconView, directionTextView, orderNumberValueTextView,
          repeatButton, secondAmountTextView, secondAmountTitleTextView, sourceImageView,
          timeTextView, topBarrierView);
    }
    // Reached only through a break, so id names the first missing view in lookup order. If both
    // timeTextView and topBarrierView are absent, only timeTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
