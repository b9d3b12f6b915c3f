/*
 * Compose restart block for a toolbar. It stores the title, back callback, modifier, actions slot,
 * collapsed state, content slot, container color and two ints. invoke repeats ToolbarComponentKt.c
 * with these and the Composer it receives. The int it receives is unboxed but ignored.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarContent implements Function2 {
    public final Function3 $actions;
    public final State $collapsedState;
    public final long $containerColor;
    /**
     * This is the value that gets its lowest bit set and goes through updateChangedFlags. $changed
     * is passed last without change, and the constructor takes flags before changed.
     */
    public final int $flags;
    public final Function0 $onBackClick;
    public final Function2 $content;
    public final String $title;
    public final Modifier $toolbar;
    public final int $changed;

    public ToolbarContent(String title, Function0 onBackClick, Modifier modifier, Function3 actions, State collapsedState, Function2 content, long containerColor, int flags, int changed) {
        this.$title = title;
        this.$onBackClick = onBackClick;
        // The modifier is stored under the name $toolbar and is passed as the third argument of c.
        this.$toolbar = modifier;
        this.$actions = actions;
        this.$collapsedState = collapsedState;
        this.$content = content;
        this.$containerColor = containerColor;
        this.$flags = flags;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The Composer is passed after the container color and ahead of both ints, so that the
        // stored flags never come from the incoming int.
        ToolbarComponentKt.c(this.$title, this.$onBackClick, this.$toolbar, this.$actions, this.$collapsedState, this.$content, this.$containerColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$changed);
        return unit;
    }
}
