/*
 * Inflates the activation layout and keeps typed references to its root and seven child views.
 * inflate loads the layout with no parent, looks up each child by id, and passes them with the
 * root to the constructor, which only assigns fields. getRoot hands back the root ConstraintLayout
 * for the caller to attach.
 */
package io.zalsarix.feature.user.impl.databinding;

import android.view.LayoutInflater;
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
    public final Button resendButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final Button pasteButton;
    @NonNull
    public final TextView repeatMessageTextView;
    @NonNull
    public final PinEditText activationPinEditText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order. pasteButton, helpButton and resendButton are
     * all Button, so a swap among them compiles and binds the wrong view.
     */
    public ActivityActivationBinding(@NonNull ConstraintLayout rootLayout, @NonNull PinEditText activationPinEditText, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator progressIndicator, @NonNull Button pasteButton, @NonNull Button helpButton, @NonNull TextView repeatMessageTextView, @NonNull Button resendButton) {
        // Each field is assigned from the parameter with the same name, so the order of field
        // declarations does not matter, only the parameter positions.
        this.rootLayout = rootLayout;
        this.activationPinEditText = activationPinEditText;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.pasteButton = pasteButton;
        this.helpButton = helpButton;
        this.repeatMessageTextView = repeatMessageTextView;
        this.resendButton = resendButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the inflated layout itself, so the caller adds this view to the window or to a
        // parent.
        return this.rootLayout;
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view has no parent. The layout's
        // root element must be a ConstraintLayout, or the cast below throws ClassCastException.
        View root = inflater.inflate(com.casheron.R.layout.activity_activation, null, false);
        // The lookups follow constructor order. For example, pin_edit is second and fills
        // activationPinEditText, and paste_button is fifth and fills pasteButton. findViewById
        // returns null for an id absent from the layout, and that null is stored without a check.
        return new ActivityActivationBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.pin_edit), root.findViewById(com.casheron.R.id.back_button), root.findViewById(com.casheron.R.id.progress), root.findViewById(com.casheron.R.id.paste_button), root.findViewById(com.casheron.R.id.help_button), root.findViewById(com.casheron.R.id.repeat_message), root.findViewById(com.casheron.R.id.resend_button));
    }
}
