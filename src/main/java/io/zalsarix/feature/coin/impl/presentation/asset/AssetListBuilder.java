/*
 * Supplies the body of a lazy list. It always passes a first entry built from itemState to
 * LazyListScope.b, then either the shared loadingItem when the bottomTabs state reads true, or two
 * entries built from the screen content and the view model. The state is read inside invoke, so
 * its value at the time the list body runs decides the branch.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetListBuilder implements Function1 {
    public final MutableState itemState;
    public final State bottomTabs;
    public final AssetUiContent content;
    public final AssetViewModel viewModel;

    public AssetListBuilder(MutableState mutableState, MutableState state, AssetUiContent assetUiContent, AssetViewModel assetViewModel) {
        this.itemState = mutableState;
        this.bottomTabs = state;
        this.content = assetUiContent;
        this.viewModel = assetViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        RoundedCornerShape roundedCornerShape = AssetScreenRestyleKt.largeCornerShape;
        MutableState mutableState = this.itemState;
        LazyListScope.b(LazyColumn, null, null, new ComposableLambdaImpl(true, -366966784, new AssetItemContent(mutableState, 1)), 3);
        // getValue must return a non-null Boolean here, since the result is unboxed for the test.
        if ((Boolean) this.bottomTabs.getValue()) {
            ComposableSingletons$AssetScreenRestyleKt.INSTANCE.getClass();
            LazyListScope.b(LazyColumn, null, null, ComposableSingletons$AssetScreenRestyleKt.loadingItem, 3);
        } else {
            AssetUiContent assetUiContent = this.content;
            // Same AssetItemContent type as the first entry, but given the content and 0 instead
            // of itemState and 1.
            LazyListScope.b(LazyColumn, null, null, new ComposableLambdaImpl(true, 353247964, new AssetItemContent(assetUiContent, 0)), 3);
            LazyListScope.b(LazyColumn, null, null, new ComposableLambdaImpl(true, 1306491461, new AssetColumnContent(assetUiContent, this.viewModel)), 3);
        }
        return Unit.INSTANCE;
    }
}
