package io.zalsarix.feature.user.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final Button forgotPasswordButton;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Arguments come in the constructor's order. signInButton and forgotPasswordButton are
     * adjacent Buttons. emailInput and passwordInput are both TextInputEditText, and their layouts
     * are both TextInputLayout. A swap among these compiles and reads the email from the password
     * field.
     */
    public ActivitySignInBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout formLayout, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button signInButton, @NonNull Button forgotPasswordButton, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull Button registerButton) {
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.signInButton = signInButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.registerButton = registerButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
