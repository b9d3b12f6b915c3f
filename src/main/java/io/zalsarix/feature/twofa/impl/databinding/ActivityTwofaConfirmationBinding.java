/*
 * Binds the views of the two-factor confirmation screen: a PIN field with paste, action and cancel
 * buttons, a header hint, a progress indicator and a toolbar. inflate builds the layout and hands
 * it to bind, which finds every child by id and fails at once if one is absent, so a returned
 * binding always holds every view. getRoot gives the LinearLayout root for setContentView.
 */
package io.zalsarix.feature.twofa.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;

/** @noinspection ALL*/
public final class ActivityTwofaConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView headerHintTextView;

  @NonNull
  public final Button pasteButton;

  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * The header hint comes before the cancel button here, unlike in the field order, so callers
   * must match this parameter order.
   */
  public ActivityTwofaConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView headerHintTextView,
      @NonNull Button cancelButton, @NonNull Button pasteButton, @NonNull PinEditText pinEditText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialToolbar toolbarView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.headerHintTextView = headerHintTextView;
    this.pasteButton = pasteButton;
    this.pinEditText = pinEditText;
    this.progressIndicator = progressIndicator;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_twofa_confirmation without a parent and binds its views.
   */
  @NonNull
  public static ActivityTwofaConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(com.casheron.R.layout.activity_twofa_confirmation, null, false));
  }

  /**
   * Looks the views up by id; a missing one fails with its resource name.
   */
  @NonNull
  public static ActivityTwofaConfirmationBinding bind(@NonNull View rootView) {
    // The id order must match the indexed casts below: index 1 is the header hint and index 2 the
    // cancel button, which follows the constructor's parameter order and not the field order.
    int[] ids = {com.casheron.R.id.actionButton, com.casheron.R.id.headerHintTextView, com.casheron.R.id.cancelButton,
        com.casheron.R.id.pasteButton, com.casheron.R.id.pinEditText, com.casheron.R.id.progressIndicator, com.casheron.R.id.toolbarView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing view, so the message names only that one and later ids
      // are not checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root must be a LinearLayout and each found view must have the type its index is cast to,
    // or a ClassCastException is thrown.
    return new ActivityTwofaConfirmationBinding((LinearLayout) rootView, (Button) views[0], (TextView) views[1],
        (Button) views[2], (Button) views[3], (PinEditText) views[4], (CircularProgressIndicator) views[5], (MaterialToolbar) views[6]);
  }
}
