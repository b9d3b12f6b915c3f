/*
 * Re-invokes one of two status composables with the same status, click handler, modifier and
 * masks, and uses type to choose between them. Both branches build their change flags the same way
 * and return Unit.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.models.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusFieldLambda implements Function2 {
    public final int type;
    public final StatusViewModel status;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The type is the last argument, after both masks; 0 selects StatusView and any other value
     * selects StatusFieldComponent.
     */
    public StatusFieldLambda(StatusViewModel status, Function0 onClick, Modifier modifier, int changed, int defaults, int type) {
        this.type = type;
        this.status = status;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 is matched explicitly, so every non-zero type takes the restyled component.
        switch (this.type) {
            case 0:
                final Composer composer = (Composer) p1;
                StatusFieldComponentKt.StatusView(this.status, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) p1;
                StatusFieldComponentRestyleKt.StatusFieldComponent(this.status, this.onClick, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
