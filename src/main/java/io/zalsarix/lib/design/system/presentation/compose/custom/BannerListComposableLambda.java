/*
 * Wraps either a BannerPager call or a showLastOperations call as a Function2 over a Composer and
 * an Integer, sharing the same captured list, click handler, modifier and changed mask. Kind 0
 * picks the pager, and any other value picks the last-operations list.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardLastOperationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class BannerListComposableLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;

    public final ImmutableList items;

    public final Function1 onItemClick;

    public final Modifier modifier;

    public final int changedFlags;

    /**
     * kind is the last argument, and changedFlags sits just before it.
     */
    public BannerListComposableLambda(ImmutableList immutableList, Function1 function1, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.items = immutableList;
        this.onItemClick = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches share this cast and the discarded Integer unboxing, which throws on a null
        // argument before anything renders.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Sets bit 0 of the captured mask before updateChangedFlags, e.g. 8 becomes 9; the
                // other branch does the same.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BannerComponentKt.BannerPager(this.items, this.onItemClick, this.modifier, composer, i);
                break;
            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DashboardLastOperationsKt.showLastOperations(this.items, this.onItemClick, this.modifier, composer, i2);
                break;
        }
        return Unit.INSTANCE;

    }
}
