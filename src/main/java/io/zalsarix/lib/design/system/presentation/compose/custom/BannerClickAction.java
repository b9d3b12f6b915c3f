/*
 * Wraps a banner click handler and its BannerClick as a no-argument function, so a click listener
 * can call the handler later. Both kind values do the same thing: they invoke the handler with the
 * stored click and return Unit.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import io.zalsarix.lib.design.system.models.BannerClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerClickAction implements Function0 {
    public final int kind;

    public final Function1 onBannerClick;

    public final BannerClick bannerClick;

    /**
     * kind is stored but does not change behaviour; a null handler fails only when invoke runs,
     * not here.
     */
    public BannerClickAction(Function1 function1, BannerClick bannerClick, int i) {
        this.kind = i;
        this.onBannerClick = function1;
        this.bannerClick = bannerClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onBannerClick.invoke(this.bannerClick);
                return Unit.INSTANCE;
            default:
                this.onBannerClick.invoke(this.bannerClick);
                return Unit.INSTANCE;
        }
    }
}
