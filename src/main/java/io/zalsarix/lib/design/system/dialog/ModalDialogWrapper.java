/*
 * Stores every argument of one ModalDialogKt.ContentModalDialog call, plus its changed and
 * defaults flags, and repeats that call when invoked with a Composer. Only the stored changed
 * value is altered, by setting its lowest bit before RecomposeScopeImplKt.a. Defaults is passed
 * unchanged, and the second invoke argument is ignored.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restarts {@link ModalDialogKt#ContentModalDialog} on recomposition.
 */
public final class ModalDialogWrapper implements Function2 {
    public final String title;
    public final int iconRes;
    public final String message;
    public final String details;
    /**
     * A three-argument content lambda that is only forwarded here, never called.
     */
    public final Function3 content;
    public final Function0 onDismiss;
    public final DialogProperties properties;
    public final int changed;
    public final int defaults;

    public ModalDialogWrapper(String title, int iconRes, String message, String details, Function3 content,
            Function0 onDismiss, DialogProperties properties, int changed, int defaults) {
        this.title = title;
        this.iconRes = iconRes;
        this.message = message;
        this.details = details;
        this.content = content;
        this.onDismiss = onDismiss;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: a stored changed of 4 becomes 5, while an odd value such as 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
        ModalDialogKt.ContentModalDialog(this.title, iconRes, this.message, details, content, onDismiss, properties,
                composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
