/*
 * Kotlin one-argument callback that receives a tapped BottomItem and passes that item's route to
 * the stored onNavigate function, unless the tapped item is the same reference as the captured
 * selectedItem. The index picks a switch branch, but all four branches run the same comparison and
 * the same call, so the index never changes the outcome. Every branch returns Unit.INSTANCE.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import io.zalsarix.lib.design.system.models.BottomItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomItemClickHandler implements Function1 {
    public final int index;
    public final BottomItem selectedItem;
    public final Function1 onNavigate;

    public BottomItemClickHandler(BottomItem bottomItem, Function1 onNavigate, int i) {
        this.index = i;
        this.selectedItem = bottomItem;
        this.onNavigate = onNavigate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        // An argument that is not a BottomItem throws ClassCastException here, before any branch
        // runs.
        BottomItem bottomItem = (BottomItem) p1;
        switch (i) {
            case 0:
                // The comparison is by reference, so an equal but distinct BottomItem instance
                // still navigates. A null argument differs from a non-null selectedItem and then
                // fails on getRoute.
                if (bottomItem != this.selectedItem) {
                    this.onNavigate.invoke(bottomItem.getRoute());
                }
                return unit;
            case 1:
                if (bottomItem != this.selectedItem) {
                    this.onNavigate.invoke(bottomItem.getRoute());
                }
                return unit;
            case 2:
                if (bottomItem != this.selectedItem) {
                    this.onNavigate.invoke(bottomItem.getRoute());
                }
                return unit;
            default:
                if (bottomItem != this.selectedItem) {
                    this.onNavigate.invoke(bottomItem.getRoute());
                }
                return unit;
        }
    }
}
