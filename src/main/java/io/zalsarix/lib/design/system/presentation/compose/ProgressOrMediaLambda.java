/*
 * Holds a deferred call to one of two composables behind the Function2 interface. Kind 0 renders a
 * progress container from PaddingValues, and any other kind forwards a String to
 * MediaInputSheetContentKt.f. The payload is typed Object and is cast in invoke, so its runtime
 * type must match kind or a ClassCastException follows.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressOrMediaLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;

    // Padding values for the progress container, or a string for the media sheet.
    public final Object payload;

    public final int primaryFlags;

    public final int secondaryFlags;

    public ProgressOrMediaLambda(Object payload, int i, int i2, int i3) {
        this.kind = i3;
        this.payload = payload;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PaddingValues padding = (PaddingValues) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here primaryFlags, not secondaryFlags, gets bit 0 set and goes through
                // updateChangedFlags, e.g. 4 becomes 5; the raw secondaryFlags follows it.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.primaryFlags | 1);
                ProgressComponentKt.progressContainer(padding, composer, i, this.secondaryFlags);
                return Unit.INSTANCE;
            default:
                // This branch passes the Integer argument on instead of dropping it.
                return MediaInputSheetContentKt.f((String) this.payload, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
