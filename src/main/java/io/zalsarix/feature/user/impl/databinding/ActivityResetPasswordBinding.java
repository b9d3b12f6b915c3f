/*
 * Inflates the reset-password layout and keeps typed references to its root and eleven child
 * views: a FrameLayout, four TextViews, two Buttons, an ImageButton, a progress indicator, and the
 * password input with its layout. inflate loads the layout with no parent, looks up each child by
 * id in constructor order and passes the results to the constructor. The constructor assigns them
 * to the matching fields, and getRoot returns the root ConstraintLayout.
 */
package io.zalsarix.feature.user.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextInputEditText passwordTextInputEditText;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    @NonNull
    public final FrameLayout actionLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final Button changePasswordButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Constructor order is not field order. Four TextView parameters (titleText, messageText,
     * subtitleText, footerText) and two Buttons (changePasswordButton, helpButton) share types, so a
     * misplaced argument still compiles and puts text or clicks on the wrong view.
     */
    public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout actionLayout, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull Button changePasswordButton, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull Button helpButton, @NonNull TextView messageText, @NonNull TextView subtitleText, @NonNull TextInputEditText passwordTextInputEditText, @NonNull TextInputLayout passwordTextInputLayout, @NonNull TextView footerText) {
        // The assignments match names, not positions, so the field declaration order above is free
        // to differ from the parameter list.
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.changePasswordButton = changePasswordButton;
        this.circularProgressIndicator = circularProgressIndicator;
        this.helpButton = helpButton;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.passwordTextInputEditText = passwordTextInputEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.footerText = footerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the inflated layout itself, which has no parent until the caller attaches it.
        return this.rootLayout;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns an unattached view. Its root
        // element must be a ConstraintLayout, or the cast below throws ClassCastException.
        View root = inflater.inflate(com.casheron.R.layout.activity_reset_password, null, false);
        // The ids follow the constructor's twelve positions. For example, title_text fills
        // titleText third, message_text fills messageText eighth, subtitle_text fills subtitleText
        // ninth and footer_text fills footerText last. findViewById returns null for an id that
        // the layout lacks, and that null reaches a @NonNull field unchecked.
        return new ActivityResetPasswordBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.action_layout), root.findViewById(com.casheron.R.id.title_text), root.findViewById(com.casheron.R.id.back_button), root.findViewById(com.casheron.R.id.change_password_button), root.findViewById(com.casheron.R.id.progress), root.findViewById(com.casheron.R.id.help_button), root.findViewById(com.casheron.R.id.message_text), root.findViewById(com.casheron.R.id.subtitle_text), root.findViewById(com.casheron.R.id.password_edit), root.findViewById(com.casheron.R.id.password_layout), root.findViewById(com.casheron.R.id.footer_text));
    }
}
