/*
 * Stores the arguments of an ExpandableHeaderRow call, including expanded state, a toggle
 * callback, a long color, content and a ComposableLambdaImpl icon. It replays that call through
 * HeaderRowComponentKt whenever it is invoked with a Composer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeaderRowWithIconComposable implements Function2 {
    public final String title;
    public final boolean expanded;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final long color;
    public final Function3 content;
    /**
     * This field is typed as the concrete ComposableLambdaImpl rather than as a Function
     * interface, so only that implementation can be passed in.
     */
    public final ComposableLambdaImpl icon;
    public final int changed;
    public final int flags;

    public HeaderRowWithIconComposable(String title, boolean expanded, Function1 onToggle, Modifier modifier, long color, Function3 content, ComposableLambdaImpl icon, int changed, int flags) {
        this.title = title;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.icon = icon;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored changed value gets its lowest bit set and goes through updateChangedFlags.
        // The composer is passed just before these updated flags and the stored flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeaderRowComponentKt.ExpandableHeaderRow(this.title, this.expanded, this.onToggle, this.modifier, this.color, this.content, this.icon, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
