/*
 * Captures every argument of an ExpandableHeader call: title, expanded state, toggle callback,
 * modifier, enabled flag, header-click callback and body content. It re-issues that call each time
 * it is invoked with a Composer. All stored values are final, so each replay draws the header with
 * exactly the values given at construction.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandableHeaderComposable implements Function2 {
    public final String title;
    public final boolean expanded;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onHeaderClick;
    public final Function3 body;
    public final int changed;
    public final int flags;

    public ExpandableHeaderComposable(String title, boolean expanded, Function1 onToggle, Modifier modifier, boolean enabled, Function0 onHeaderClick, Function3 body, int changed, int flags) {
        this.title = title;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onHeaderClick = onHeaderClick;
        this.body = body;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The lowest bit of the stored changed value is set before
        // RecomposeScopeImplKt.updateChangedFlags processes it. ExpandableHeader receives this
        // result rather than the raw stored value, while flags is passed on unchanged after it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExpandableHeaderComponentKt.ExpandableHeader(this.title, this.expanded, this.onToggle, this.modifier, this.enabled, this.onHeaderClick, this.body, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
