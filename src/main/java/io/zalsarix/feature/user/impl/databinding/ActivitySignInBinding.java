/*
 * Inflates the sign-in layout and keeps typed references to its root and ten child views: a
 * LinearLayout action area, back and help controls, a progress indicator, sign-in and
 * forgot-password buttons, and the login and password inputs each with its layout. inflate loads
 * the layout without a parent and resolves each child by id in constructor order. The constructor
 * stores them, and getRoot returns the root ConstraintLayout.
 */
package io.zalsarix.feature.user.impl.databinding;

import android.view.LayoutInflater;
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
    public final TextInputEditText loginTextInputEditText;
    @NonNull
    public final TextInputLayout loginTextInputLayout;
    @NonNull
    public final Button forgotPasswordButton;
    /**
     * The action area here is a LinearLayout, unlike the FrameLayout used in the reset-password
     * and sign-up bindings, so code that expects a FrameLayout does not fit this binding.
     */
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;
    @NonNull
    public final TextInputEditText passwordTextInputEditText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    /**
     * Arguments come in the constructor's order. signInButton and forgotPasswordButton are
     * adjacent Buttons. loginTextInputEditText and passwordTextInputEditText are both TextInputEditText, and their layouts
     * are both TextInputLayout. A swap among these compiles and reads the email from the password
     * field.
     */
    public ActivitySignInBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout actionLayout, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull Button signInButton, @NonNull Button forgotPasswordButton, @NonNull TextInputEditText loginTextInputEditText, @NonNull TextInputLayout loginTextInputLayout, @NonNull TextInputEditText passwordTextInputEditText, @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button helpButton) {
        // Fields are assigned from their same-named parameters, so only the parameter positions
        // must line up with inflate.
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.backButton = backButton;
        this.circularProgressIndicator = circularProgressIndicator;
        this.signInButton = signInButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginTextInputEditText = loginTextInputEditText;
        this.loginTextInputLayout = loginTextInputLayout;
        this.passwordTextInputEditText = passwordTextInputEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.helpButton = helpButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the inflated layout itself, which is unattached until the caller adds it.
        return this.rootLayout;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view has no parent. The layout's root must
        // be a ConstraintLayout, or the cast below throws ClassCastException.
        View root = inflater.inflate(com.casheron.R.layout.activity_sign_in, null, false);
        // The ids pair with the constructor positions. login_edit and login_layout fill the
        // seventh and eighth slots, password_edit and password_layout fill the ninth and tenth,
        // and help_button is last. An id absent from the layout yields null from findViewById,
        // which is stored unchecked.
        return new ActivitySignInBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.action_layout),
                root.findViewById(com.casheron.R.id.back_button), root.findViewById(com.casheron.R.id.progress),
                root.findViewById(com.casheron.R.id.sign_in_button), root.findViewById(com.casheron.R.id.forgot_password_button),
                root.findViewById(com.casheron.R.id.login_edit), root.findViewById(com.casheron.R.id.login_layout),
                root.findViewById(com.casheron.R.id.password_edit), root.findViewById(com.casheron.R.id.password_layout),
                root.findViewById(com.casheron.R.id.help_button));
    }
}
