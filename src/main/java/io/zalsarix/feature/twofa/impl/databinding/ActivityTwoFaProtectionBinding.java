/*
 * Keeps typed references to the views of the PIN protection screen: a toolbar, a header hint, a
 * PIN field, paste and action buttons, and a link for a lost authenticator. It does no lookup of
 * its own. TwoFaProtectionActivity finds each view by id, checks that it is present, passes them
 * all to the constructor and then uses getRoot as its content view.
 */
package io.zalsarix.feature.twofa.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;

/** @noinspection ALL*/
public final class ActivityTwoFaProtectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView headerHintTextView;

  @NonNull
  public final TextView lostAuthenticatorTextView;

  @NonNull
  public final Button pasteButton;

  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments follow the same order as the fields, and no view may be null.
   */
  public ActivityTwoFaProtectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull TextView headerHintTextView,
      @NonNull TextView lostAuthenticatorTextView, @NonNull Button pasteButton,
      @NonNull PinEditText pinEditText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerHintTextView = headerHintTextView;
    this.lostAuthenticatorTextView = lostAuthenticatorTextView;
    this.pasteButton = pasteButton;
    this.pinEditText = pinEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
