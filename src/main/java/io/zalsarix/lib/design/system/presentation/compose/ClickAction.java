/*
 * No-argument callback that passes the captured item to the captured onAction function and returns
 * Unit. Index 0 and 1 cast the item to BottomItem, and any other index casts it to Action. The
 * item's runtime type must therefore match the index, or invoke throws ClassCastException before
 * onAction runs.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.models.BottomItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int index;
    public final Function1 $onAction;
    public final Object $item;

    public ClickAction(Function1 onAction, Object item, int i) {
        this.index = i;
        this.$onAction = onAction;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.$onAction.invoke((BottomItem) this.$item);
                return Unit.INSTANCE;
            case 1:
                this.$onAction.invoke((BottomItem) this.$item);
                return Unit.INSTANCE;
            // Index 2, any negative value and any larger value all reach this Action branch.
            default:
                this.$onAction.invoke((Action) this.$item);
                return Unit.INSTANCE;
        }
    }
}
