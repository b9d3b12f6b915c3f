/*
 * Serves two roles over one immutable banner list, chosen by kind. Kind 0 maps an index to that
 * banner's id, for use as an item key. Any other kind fills a LazyRow scope with one item per
 * banner, wiring key, content-type and content lambdas that all capture the same list. Both roles
 * index the list the same way, so keys and rendered items stay aligned when they share one list
 * instance.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$1;
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$2;
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$3;
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$4;
import io.zalsarix.lib.design.system.models.DefaultBannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

public final class BannerListBuilderLambda implements Function1 {
    // Selects between the key lookup and the list builder.
    public final int kind;

    public final ImmutableList banners;

    public BannerListBuilderLambda(ImmutableList immutableList, int i) {
        this.kind = i;
        this.banners = immutableList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Casts the element to DefaultBannerContent, so every banner must be that type; an
                // index outside 0 to size minus 1 throws.
                int intValue = ((Integer) obj).intValue();
                return ((DefaultBannerContent) this.banners.get(intValue)).getId();
            default:
                LazyListScope LazyRow = (LazyListScope) obj;
                // The key selector and the content-type singleton are handed to the items helpers
                // together with the list.
                kotlin.sequences.a_2 keySelector = new kotlin.sequences.a_2(16);
                PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$1 contentType = PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$1.INSTANCE;
                ImmutableList immutableList = this.banners;
                // The item count comes from size(), so an empty list adds no items; the content
                // lambda is wrapped in ComposableLambdaImpl with true and a fixed integer key,
                // then cast to Function4 for the items call.
                LazyRow.items(immutableList.size(),
                        new PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$2(keySelector, immutableList),
                        new PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$3(contentType, immutableList),
                        (Function4) new ComposableLambdaImpl(true, 802480018, new PortfolioContentKt$PortfolioCompositionContent$lambda$0$0$$inlined$items$default$4(immutableList)));
                return Unit.INSTANCE;
        }
    }
}
