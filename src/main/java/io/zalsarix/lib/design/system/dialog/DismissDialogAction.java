/*
 * Adapts a ModalDialog to a Function0 that a dialog button can call. With variant 0 it first calls
 * the dialog's onConfirm and then dismisses. With any other variant it only dismisses, through the
 * DialogFragment API.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button callback: variant 0 confirms and dismisses, any other variant only dismisses.
 */
public final class DismissDialogAction implements Function0 {
    public final int variant;
    public final ModalDialog dialog;

    public DismissDialogAction(ModalDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ModalDialog dialog = this.dialog;
                    dialog.onConfirm();
                    // onConfirm runs before dismiss is requested, so the confirm handler still
                    // sees the dialog before any dismissal begins.
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    DialogFragment fragment = this.dialog;
                    fragment.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}
