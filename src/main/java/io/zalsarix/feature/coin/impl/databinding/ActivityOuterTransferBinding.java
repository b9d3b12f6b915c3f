/*
 * Holds typed references to the views of the activity_outer_transfer layout, so screen code finds
 * each one once. inflate builds the layout without a parent and hands its root to bind; bind looks
 * up every child by id and passes them all to the constructor, which only stores them. Every field
 * is final and set once.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.casheron.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferInputView;

/**
 * View binding for the outer transfer screen (layout activity_outer_transfer).
 */
public final class ActivityOuterTransferBinding implements ViewBinding {
  /**
   * The layout's root view, as cast in bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final OuterTransferInputView coinSwitcherView;

  @NonNull
  public final TextView coinNameTextView;

  @NonNull
  public final Button enterMaximumButton;

  @NonNull
  public final Button enterMinimumButton;

  @NonNull
  public final TextView inputErrorTextView;

  @NonNull
  public final Button optimalFeeButton;

  @NonNull
  public final LinearLayout outerTransferContentView;

  @NonNull
  public final TextView payloadDescriptionTextView;

  @NonNull
  public final TextView payloadTextView;

  @NonNull
  public final Button priorityFeeButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each view exactly as given; no lookup or check happens here.
   */
  public ActivityOuterTransferBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull OuterTransferInputView coinSwitcherView, @NonNull TextView coinNameTextView,
      @NonNull Button enterMaximumButton, @NonNull Button enterMinimumButton,
      @NonNull TextView inputErrorTextView, @NonNull Button optimalFeeButton,
      @NonNull LinearLayout outerTransferContentView, @NonNull TextView payloadDescriptionTextView,
      @NonNull TextView payloadTextView, @NonNull Button priorityFeeButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.coinSwitcherView = coinSwitcherView;
    this.coinNameTextView = coinNameTextView;
    this.enterMaximumButton = enterMaximumButton;
    this.enterMinimumButton = enterMinimumButton;
    this.inputErrorTextView = inputErrorTextView;
    this.optimalFeeButton = optimalFeeButton;
    this.outerTransferContentView = outerTransferContentView;
    this.payloadDescriptionTextView = payloadDescriptionTextView;
    this.payloadTextView = payloadTextView;
    this.priorityFeeButton = priorityFeeButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, never a new one.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOuterTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false returns the layout's own root unattached, and the
    // caller adds it to a window or parent later.
    return bind(inflater.inflate(R.layout.activity_outer_transfer, null, false));
  }

  @NonNull
  public static ActivityOuterTransferBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. Each id is searched
    // under rootView, and each result takes the type of its constructor parameter, so a view of
    // another type under one of these ids also fails with ClassCastException. The @NonNull fields
    // rely on the layout containing every one of these ids.
    return new ActivityOuterTransferBinding((LinearLayout) rootView, rootView.findViewById(R.id.acceptButton),
        rootView.findViewById(R.id.coinSwitcherView), rootView.findViewById(R.id.coinNameTextView),
        rootView.findViewById(R.id.enterMaximumButton), rootView.findViewById(R.id.enterMinimumButton),
        rootView.findViewById(R.id.inputErrorTextView), rootView.findViewById(R.id.optimalFeeButton),
        rootView.findViewById(R.id.outerTransferContentView), rootView.findViewById(R.id.payloadDescriptionTextView),
        rootView.findViewById(R.id.payloadTextView), rootView.findViewById(R.id.priorityFeeButton),
        rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.toolbar));
  }
}
