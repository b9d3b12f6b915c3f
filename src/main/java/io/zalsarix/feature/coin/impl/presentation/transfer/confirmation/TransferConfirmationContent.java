/*
 * Compose content for the transfer confirmation dialog, split by index into two composable bodies.
 * Index 0 applies ZalsarixTheme around a composable lambda that wraps another instance with index
 * 1. Index 1 reads the Android Context and the view model's transferModel state, keeps three
 * callbacks across recompositions and passes them to TransferConfirmationDialog. Each body calls
 * composer.H instead whenever composer.r returns false for the changed bits.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferConfirmationContent implements Function2 {
    public final int index;
    public final TransferConfirmationDialogFragment fragment;

    public TransferConfirmationContent(TransferConfirmationDialogFragment transferConfirmationDialogFragment, int index) {
        this.index = index;
        this.fragment = transferConfirmationDialogFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        switch (index) {
            case 0:
                // Оборачивает содержимое диалога в тему приложения
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(-601608321, composer, new TransferConfirmationContent(fragment, 1)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.a;
            default:
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The Context comes from a composition local, and the dismiss callback below
                    // is rebuilt whenever it changes.
                    Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
                    MutableState<ConfirmTransferModel> transferModel =
                            ((TransferConfirmationViewModel) fragment.viewModel.getValue()).transferModel;

                    // Колбэки запоминаются и пересоздаются только при смене их зависимостей
                    boolean fragmentChanged = composer.B(fragment);
                    Object onProgressChanged = composer.z();
                    // The slot value from composer.z is kept unless composer.B reports the
                    // fragment changed or the value equals Composer.Companion.b; in that case a
                    // new progress callback with index 0 is created and handed to composer.s.
                    if (fragmentChanged || onProgressChanged == Composer.Companion.b) {
                        onProgressChanged = new TransferConfirmationCallback(fragment, 0);
                        composer.s(onProgressChanged);
                    }

                    // The non-short-circuit | makes both composer.B calls run on every pass, so
                    // each dependency is checked regardless of the first result.
                    boolean dependenciesChanged = composer.B(context) | composer.B(fragment);
                    Object onDismiss = composer.z();
                    if (dependenciesChanged || onDismiss == Composer.Companion.b) {
                        // Built from 12, the context and the fragment, and passed to the dialog as
                        // its dismiss function.
                        onDismiss = new d_2(12, context, fragment);
                        composer.s(onDismiss);
                    }

                    boolean confirmFragmentChanged = composer.B(fragment);
                    Object onConfirm = composer.z();
                    if (confirmFragmentChanged || onConfirm == Composer.Companion.b) {
                        // Index 1 makes this the confirm callback, which starts the withdrawal
                        // with the code the dialog passes in.
                        onConfirm = new TransferConfirmationCallback(fragment, 1);
                        composer.s(onConfirm);
                    }

                    TransferConfirmationDialogKt.TransferConfirmationDialog(transferModel, (Function1) onProgressChanged,
                            (Function0) onDismiss, (Function1) onConfirm, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.a;
        }
    }
}
