package io.zalsarix.feature.user.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecoveryPasswordBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final Button submitButton;

    /**
     * Arguments follow this order, not the field order. submitButton and secondaryButton are both
     * Button, so passing them swapped compiles silently and moves the clicks.
     */
    public ActivityRecoveryPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button submitButton, @NonNull ComposeView composeView, @NonNull Button secondaryButton, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
        this.composeView = composeView;
        this.secondaryButton = secondaryButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
