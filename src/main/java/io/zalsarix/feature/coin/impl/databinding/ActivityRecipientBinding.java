/*
 * Wraps the recipient screen: a ConstraintLayout root, a progress indicator, a continue button, an
 * address edit text, a TextInputLayout and a toolbar. inflate builds the tree with no parent and
 * binds each view by id.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecipientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The edit text and the TextInputLayout arrive as separate arguments. The binding does not check
   * that one contains the other.
   */
  public ActivityRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button continueButton,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.continueButton = continueButton;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_recipient and binds its views by id. */
  @NonNull
  public static ActivityRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is left detached and its XML layout_
    // attributes are not applied.
    View root = inflater.inflate(com.casheron.R.layout.activity_recipient, null, false);
    // Lookups are not checked. A missing id leaves its field null, and a mismatched view class
    // throws ClassCastException here.
    return new ActivityRecipientBinding((ConstraintLayout) root,
        root.findViewById(com.casheron.R.id.progressIndicator), root.findViewById(com.casheron.R.id.continueButton),
        root.findViewById(com.casheron.R.id.addressEditText), root.findViewById(com.casheron.R.id.addressInputLayout),
        root.findViewById(com.casheron.R.id.toolbar));
  }
}
