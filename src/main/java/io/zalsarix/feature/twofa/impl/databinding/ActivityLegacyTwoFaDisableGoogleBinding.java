/*
 * Holds direct references to the views of a screen with one text field, one button, a progress
 * indicator and a toolbar, so callers reach them without repeated lookups. An instance is built
 * with every view already found, and getRoot hands back the LinearLayout to pass to
 * setContentView.
 */
package io.zalsarix.feature.twofa.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** @noinspection ALL*/
public final class ActivityLegacyTwoFaDisableGoogleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The progress indicator comes second, ahead of the button, so callers must pass arguments in
   * this order and not in field order.
   */
  public ActivityLegacyTwoFaDisableGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button button,
      @NonNull TextInputEditText editText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.button = button;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
