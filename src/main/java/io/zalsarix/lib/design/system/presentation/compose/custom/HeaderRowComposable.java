/*
 * Records the arguments of a HeaderRowLabel call (title, modifier, a color held as a long, an
 * elevation and content) and repeats the call with them whenever it is invoked with a Composer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderRowComposable implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final float elevation;
    public final Function3 content;
    public final int changed;
    public final int flags;

    public HeaderRowComposable(String title, Modifier modifier, long color, float elevation, Function3 content, int changed, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // As in the other replay wrappers here, bit 0 of changed is set and the value is run
        // through updateChangedFlags before the call. Flags is forwarded as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeaderRowComponentKt.HeaderRowLabel(this.title, this.modifier, this.color, this.elevation, this.content, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
