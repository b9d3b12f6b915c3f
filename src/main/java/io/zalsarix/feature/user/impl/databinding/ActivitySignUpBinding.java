package io.zalsarix.feature.user.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignUpBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Order here differs from the fields. hintText and footerText are adjacent TextViews, and
     * titleText and termsText share that type. signUpButton and loginButton are both Button, and
     * the email and password input and layout pairs also match in type, so misordered arguments
     * compile.
     */
    public ActivitySignUpBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button signUpButton, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout, @NonNull TextView hintText, @NonNull TextView footerText, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull Button loginButton, @NonNull ScrollView scrollView, @NonNull TextView termsText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.signUpButton = signUpButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.hintText = hintText;
        this.footerText = footerText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.loginButton = loginButton;
        this.scrollView = scrollView;
        this.termsText = termsText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
