/*
 * Holds the arguments of one of two composable calls so they can be repeated with a Composer
 * supplied later: variant 0 re-invokes ModalDialogKt.ButtonModalDialog, and variant 1 re-invokes
 * MediaPickerButtonKt.e. Each constructor sets variant itself and stores its arguments in shared
 * untyped slots named first to sixth, which invoke casts back per variant. Each constructor's slot
 * assignment must therefore match the casts in its branch. Variant 0 sets the low bit of changed
 * and ignores the second invoke argument. Variant 1 forwards the stored changed and defaults
 * unchanged, together with the incoming changed value.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import io.zalsarix.lib.design.system.dialog.models.DialogButton;
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;
import io.intercom.android.sdk.ui.component.MediaType;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by the button modal dialog (variant 0) and the media picker button (variant 1).
 */
public final class ModalDialogButtonsLambda implements Function2 {
    public final int variant;
    /**
     * Passed in the second position of ButtonModalDialog and in the first position of
     * MediaPickerButtonKt.e.
     */
    public final int value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The only slot declared with its real type, so neither branch has to cast it.
     */
    public final Function0 callback;
    public final Object sixth;
    /**
     * Kept as given. Variant 0 ORs in 1 at call time, and variant 1 passes it on untouched.
     */
    public final int changed;
    public final int defaults;

    public ModalDialogButtonsLambda(int value, Indication indication, MediaType mediaType, Set set,
            Function1 function, MediaPickerButtonCTAStyle style, Function0 callback, Function2 content, int changed,
            int defaults) {
        // Variant 1 is fixed here, and the content lambda goes into sixth, which case 1 casts back
        // to Function2.
        variant = 1;
        this.value = value;
        this.first = indication;
        this.second = mediaType;
        this.third = set;
        this.fourth = function;
        this.fifth = style;
        this.callback = callback;
        this.sixth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    String title = (String) this.first;
                    String message = (String) this.second;
                    String details = (String) this.third;
                    DialogButton positiveButton = (DialogButton) fourth;
                    DialogButton negativeButton = (DialogButton) this.fifth;
                    DialogProperties properties = (DialogProperties) this.sixth;
                    Composer composer = (Composer) composerArg;
                    // Example: a stored changed of 0 becomes 1 before RecomposeScopeImplKt.a.
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    ModalDialogKt.ButtonModalDialog(title, value, message, details, positiveButton, negativeButton,
                            this.callback, properties, composer, updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Indication indication = (Indication) this.first;
                    MediaType mediaType = (MediaType) this.second;
                    Set set = (Set) this.third;
                    Function1 function = (Function1) fourth;
                    MediaPickerButtonCTAStyle style = (MediaPickerButtonCTAStyle) this.fifth;
                    Function2 content = (Function2) this.sixth;
                    Composer composer = (Composer) composerArg;
                    int changedValue = (Integer) changedArg;
                    // Unlike variant 0, this branch returns the result of MediaPickerButtonKt.e as
                    // is and passes the incoming changed value after the composer.
                    return MediaPickerButtonKt.e(value, indication, mediaType, set, function, style, this.callback,
                            content, changed, defaults, composer, changedValue);
                }
        }
    }

    /**
     * Variant 0 constructor. DialogProperties land in sixth, which case 0 casts back, and defaults
     * is forwarded without change.
     */
    public ModalDialogButtonsLambda(String title, int value, String message, String details,
            DialogButton positiveButton, DialogButton negativeButton, Function0 callback, DialogProperties properties,
            int changed, int defaults) {
        variant = 0;
        this.first = title;
        this.value = value;
        this.second = message;
        this.third = details;
        this.fourth = positiveButton;
        this.fifth = negativeButton;
        this.callback = callback;
        this.sixth = properties;
        this.changed = changed;
        this.defaults = defaults;
    }
}
