/*
 * Adds one lazy-column row for each element of an immutable list, and wires every row to a
 * selection callback. invoke receives the LazyListScope and passes it the list size as the item
 * count, a null key, an item-type function built from a shared singleton and the list, and
 * composable row content built from the list and onSelect. Kind 0 uses the active-sessions dialog
 * helpers. Any other kind uses the single-coin dialog helpers in the same steps.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$1;
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$3;
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class ActiveSessionsListBuilder implements Function1 {
    /**
     * Supplies the row count and the per-row data. Because it is immutable, the size passed to
     * items matches what the row functions later index into.
     */
    public final /* synthetic */ ImmutableList sessions;
    /**
     * Passed into the content factory, so every row built from it shares this one callback.
     */
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ int kind;

	public /* synthetic */ ActiveSessionsListBuilder(ImmutableList sessions, Function1 onSelect, int clazz) {
		this.kind = clazz;
        this.sessions = sessions;
        this.onSelect = onSelect;
    }

	@Override
	public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a LazyListScope. Any other object throws ClassCastException before
        // any rows are added.
        LazyListScope LazyColumn = (LazyListScope) obj;
        switch (kind) {
            case 0:
        ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$1 instance = ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$1.INSTANCE;
        ImmutableList immutableList = this.sessions;
        int size = immutableList.size();
        ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$3 itemFactory = new ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$3(instance, immutableList);
        ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$4 contentFactory = new ActiveSessionsDialogKt$ActiveSessionsDialog$lambda$3$0$0$0$$inlined$items$default$4(immutableList, this.onSelect);
        // An empty list passes a count of 0 and adds nothing. A null key lets Compose key rows by
        // position, so rows are not tracked by identity when the list reorders.
        LazyColumn.items(size, null, itemFactory, new ComposableLambdaImpl(true, 802480018, contentFactory));
        return Unit.INSTANCE;
            default:
        // Uses the same count, null key and composable key 802480018 as kind 0; only the helper
        // classes that build each row differ.
        SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$1 instance2 = SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$1.INSTANCE;
        ImmutableList immutableList2 = this.sessions;
        int size2 = immutableList2.size();
        SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$3 itemFactory2 = new SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$3(instance2, immutableList2);
        SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$4 contentFactory2 = new SingleCoinDialogFragmentKt$SingleCoinDialogContent$lambda$0$0$$inlined$items$default$4(immutableList2, this.onSelect);
        LazyColumn.items(size2, null, itemFactory2, new ComposableLambdaImpl(true, 802480018, contentFactory2));
        return Unit.INSTANCE;
        }
    }
}
