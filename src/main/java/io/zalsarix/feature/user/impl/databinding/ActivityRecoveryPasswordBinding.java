/*
 * Inflates the password recovery layout and keeps typed references to its root and seven child
 * views, among them a ComposeView and the login input with its layout. inflate loads the layout
 * with no parent, resolves each child by id in constructor order and builds the binding. The
 * constructor only copies references. getRoot returns the root ConstraintLayout.
 */
package io.zalsarix.feature.user.impl.databinding;

import android.view.LayoutInflater;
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
    /**
     * This ComposeView is taken from the warning_view id, not from an id that matches the field
     * name.
     */
    @NonNull
    public final ComposeView zalsarixOrangeTextField;
    @NonNull
    public final CircularProgressIndicator circularProgressIndicator;
    @NonNull
    public final TextInputEditText loginTextInputEditText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final TextInputLayout loginTextInputLayout;
    @NonNull
    public final Button continueButton;

    /**
     * Arguments follow this order, not the field order. continueButton and helpButton are both
     * Button, so passing them swapped compiles silently and moves the clicks.
     */
    public ActivityRecoveryPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageButton backButton, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull Button continueButton, @NonNull ComposeView zalsarixOrangeTextField, @NonNull Button helpButton, @NonNull TextInputEditText loginTextInputEditText, @NonNull TextInputLayout loginTextInputLayout) {
        // Each assignment pairs a field with the parameter of the same name, so reordering the
        // declarations above changes nothing.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.circularProgressIndicator = circularProgressIndicator;
        this.continueButton = continueButton;
        this.zalsarixOrangeTextField = zalsarixOrangeTextField;
        this.helpButton = helpButton;
        this.loginTextInputEditText = loginTextInputEditText;
        this.loginTextInputLayout = loginTextInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the inflated layout itself, which the caller must attach because inflate gave it
        // no parent.
        return this.rootLayout;
    }

    @NonNull
    public static ActivityRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached. The layout's root
        // element must be a ConstraintLayout, or the cast in the next statement throws
        // ClassCastException.
        View root = inflater.inflate(com.casheron.R.layout.activity_recovery_password, null, false);
        // The argument positions mirror the constructor. progress fills circularProgressIndicator
        // third, continue_button fills continueButton fourth and warning_view fills the
        // ComposeView fifth. An id missing from the layout makes findViewById return null, and
        // that null is stored unchecked.
        return new ActivityRecoveryPasswordBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.back_button), root.findViewById(com.casheron.R.id.progress), root.findViewById(com.casheron.R.id.continue_button), root.findViewById(com.casheron.R.id.warning_view), root.findViewById(com.casheron.R.id.help_button), root.findViewById(com.casheron.R.id.login_edit), root.findViewById(com.casheron.R.id.login_layout));
    }
}
