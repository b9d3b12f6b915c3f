/*
 * Inflates the sign-up layout and keeps typed references to its root and fourteen child views.
 * These include the login and password inputs with their layouts, four TextViews for password
 * rules, sign-up and help buttons, a ScrollView and a progress indicator. inflate loads the layout
 * without a parent, looks up each child by id in constructor order and builds the binding. The
 * constructor only assigns fields. getRoot returns the root as a ConstraintLayout rather than a
 * plain View.
 */
package io.zalsarix.feature.user.impl.databinding;

import android.view.LayoutInflater;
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
    public final FrameLayout actionLayout;
    @NonNull
    public final TextInputEditText loginTextInputEditText;
    @NonNull
    public final TextInputLayout loginTextInputLayout;
    @NonNull
    public final TextView upperCaseCharTextView;
    @NonNull
    public final TextView lowerCaseCharTextView;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The scroll container is kept as a ScrollView, so callers can use ScrollView methods on it
     * without a cast.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final TextInputEditText passwordTextInputEditText;
    @NonNull
    public final TextView anyDigitTextView;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    @NonNull
    public final TextView minLengthTextView;

    /**
     * Order here differs from the fields. lowerCaseCharTextView and upperCaseCharTextView are adjacent TextViews, and
     * minLengthTextView and anyDigitTextView share that type. signUpButton and helpButton are both Button, and
     * the email and password input and layout pairs also match in type, so misordered arguments
     * compile.
     */
    public ActivitySignUpBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout actionLayout, @NonNull TextView minLengthTextView, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull Button signUpButton, @NonNull TextInputEditText loginTextInputEditText, @NonNull TextInputLayout loginTextInputLayout, @NonNull TextView lowerCaseCharTextView, @NonNull TextView upperCaseCharTextView, @NonNull TextInputEditText passwordTextInputEditText, @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button helpButton, @NonNull ScrollView scrollView, @NonNull TextView anyDigitTextView) {
        // Each field takes the parameter with the same name, so the fifteen parameter positions,
        // not the declaration order above, must match inflate.
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.minLengthTextView = minLengthTextView;
        this.backButton = backButton;
        this.circularProgressIndicator = circularProgressIndicator;
        this.signUpButton = signUpButton;
        this.loginTextInputEditText = loginTextInputEditText;
        this.loginTextInputLayout = loginTextInputLayout;
        this.lowerCaseCharTextView = lowerCaseCharTextView;
        this.upperCaseCharTextView = upperCaseCharTextView;
        this.passwordTextInputEditText = passwordTextInputEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.helpButton = helpButton;
        this.scrollView = scrollView;
        this.anyDigitTextView = anyDigitTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached. The layout's root
        // element must be a ConstraintLayout, or the cast below throws ClassCastException.
        View root = inflater.inflate(com.casheron.R.layout.activity_sign_up, null, false);
        // The ids follow constructor order. min_length_text fills the third slot, lower_case_text
        // and upper_case_text the ninth and tenth, scroll_view the fourteenth and any_digit_text
        // the fifteenth. findViewById returns null for any id the layout lacks, and that null is
        // stored without a check.
        return new ActivitySignUpBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.action_layout), root.findViewById(com.casheron.R.id.min_length_text), root.findViewById(com.casheron.R.id.back_button), root.findViewById(com.casheron.R.id.progress), root.findViewById(com.casheron.R.id.sign_up_button), root.findViewById(com.casheron.R.id.login_edit), root.findViewById(com.casheron.R.id.login_layout), root.findViewById(com.casheron.R.id.lower_case_text), root.findViewById(com.casheron.R.id.upper_case_text), root.findViewById(com.casheron.R.id.password_edit), root.findViewById(com.casheron.R.id.password_layout), root.findViewById(com.casheron.R.id.help_button), root.findViewById(com.casheron.R.id.scroll_view), root.findViewById(com.casheron.R.id.any_digit_text));
    }
}
