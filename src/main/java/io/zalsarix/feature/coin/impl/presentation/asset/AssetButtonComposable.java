/*
 * Adapts a row of action buttons to the two-argument composable function shape, keeping the items,
 * modifier, selection callback and flags given at construction. The constructor used sets the
 * type: the one taking actions then callback gives 0 and renders through
 * AssetScreenRestyleKt.renderActionRow, while the one taking items then modifier gives 1 and
 * renders ButtonComponentKt.ActionButtons. Both paths pass the same stored fields and return Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class AssetButtonComposable implements Function2 {

    public final int type;
    public final ImmutableList items;
    public final Modifier modifier;

    public final Function1 onSelect;

    /**
     * Used only after ORing with 1, so bit 0 is always set in what reaches RecomposeScopeImplKt.a;
     * for example 6 becomes 7.
     */
    public final int changed;

    public final int flags;


    /**
     * The two constructors differ only in parameter order, and that order alone decides which
     * renderer invoke calls.
     */
    public AssetButtonComposable(ImmutableList actions, Function1 onAction,
                                 Modifier modifier, int changed, int flags) {
        type = 0;
        this.items = actions;
        this.onSelect = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    public AssetButtonComposable(ImmutableList items, Modifier modifier, Function1 onSelect, int changed, int flags) {
        type = 1;
        this.items = items;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object iGet) {

        switch (type) {
            default:
                ((Integer) iGet).getClass();
                int i = RecomposeScopeImplKt.a(changed | 1);
                ButtonComponentKt.ActionButtons(i, flags,
                        (Composer) composer,
                        modifier,
                        onSelect,
                        items);
                break;
            case 0:
                ((Integer) iGet).getClass();
                i = RecomposeScopeImplKt.a(changed | 1);
                AssetScreenRestyleKt.renderActionRow(i, flags,
                        (Composer) composer,
                        modifier,
                        onSelect,
                        items);
                break;
        }

        return Unit.INSTANCE;
    }
}
