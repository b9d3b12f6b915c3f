package io.zalsarix.feature.user.impl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;

public final class ActivityActivationBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PinEditText pinEditText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order. confirmButton, cancelButton and actionButton are
     * all Button, so a swap among them compiles and binds the wrong view.
     */
    public ActivityActivationBinding(@NonNull ConstraintLayout rootLayout, @NonNull PinEditText pinEditText, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull TextView messageText, @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
        this.pinEditText = pinEditText;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
