package io.zalsarix.feature.user.impl.databinding;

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
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Constructor order is not field order. Four TextView parameters (titleText, messageText,
     * subtitleText, footerText) and two Buttons (submitButton, resendButton) share types, so a
     * misplaced argument still compiles and puts text or clicks on the wrong view.
     */
    public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull Button submitButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button resendButton, @NonNull TextView messageText, @NonNull TextView subtitleText, @NonNull TextInputEditText codeInput, @NonNull TextInputLayout codeLayout, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.progressIndicator = progressIndicator;
        this.resendButton = resendButton;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.footerText = footerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
