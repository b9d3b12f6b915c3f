/*
 * Supplies the Compose content of a ModalDialog in two stages. The variant 0 instance wraps a new
 * variant 1 instance through ComposableLambdaKt.c and passes it as the content of
 * ThemeKt.ZalsarixTheme. The variant 1 instance reads the dialog's title, coin image, message,
 * button texts and enabled flag and renders them with ModalDialogKt.CoinModalDialog. Both stages
 * test composer.r against the incoming changed bits and call composer.H when it returns false.
 * Button clicks return to the same dialog through two DismissDialogAction instances stored in the
 * composer.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.models.CoinImage;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of a {@link ModalDialog}: variant 0 wraps variant 1 in the app theme.
 */
public final class DialogContentLambda implements Function2 {
    public final int variant;
    /**
     * Shared by both stages: the variant 0 instance hands this same dialog to the variant 1
     * instance it creates.
     */
    public final ModalDialog dialog;

    public DialogContentLambda(ModalDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // composer.r receives changed & 1 and whether (changed & 3) differs from 2.
                    // For example, changed 2 gives 0 and false, while changed 3 gives 1 and true.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ThemeKt.ZalsarixTheme(null, null, null,
                                (Function2) ComposableLambdaKt.c(457702172, composer, new DialogContentLambda(this.dialog, 1)),
                                composer, 3072, 7);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ModalDialog dialog = this.dialog;
                        int titleRes = dialog.getTitleRes();
                        CoinImage.Resource coinImage = dialog.getCoinImage();
                        String message = dialog.getMessage();
                        // composer.P with a fixed key is followed at once by composer.J, with
                        // nothing read or emitted between them.
                        composer.P(-1115516885);
                        composer.J();
                        int confirmTextRes = dialog.getConfirmTextRes();
                        int dismissTextRes = dialog.dismissTextRes;
                        boolean confirmEnabled = dialog.isConfirmEnabled();
                        // Remembered callbacks are recreated only when the dialog instance changes.
                        boolean dialogChanged = composer.B(dialog);
                        Object onConfirm = composer.z();
                        if (dialogChanged || onConfirm == Composer.Companion.b) {
                            // Variant 0 calls onConfirm and then dismisses, so the confirm button
                            // both reports and closes the dialog.
                            onConfirm = new DismissDialogAction(dialog, 0);
                            composer.s(onConfirm);
                        }
                        Function0 onConfirmAction = (Function0) onConfirm;
                        boolean dialogChangedAgain = composer.B(dialog);
                        Object onDismiss = composer.z();
                        if (dialogChangedAgain || onDismiss == Composer.Companion.b) {
                            // Variant 1 only dismisses, so the second button never reaches
                            // onConfirm.
                            onDismiss = new DismissDialogAction(dialog, 1);
                            composer.s(onDismiss);
                        }
                        // details is always null on this path, whatever the dialog holds.
                        ModalDialogKt.CoinModalDialog(titleRes, coinImage, message, null, confirmTextRes, dismissTextRes,
                                confirmEnabled, onConfirmAction, (Function0) onDismiss, composer,
                                CoinImage.$stable << 3);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
