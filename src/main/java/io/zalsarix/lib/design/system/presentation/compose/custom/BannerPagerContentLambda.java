/*
 * Supplies the page body for a horizontal pager as a Function4 over the pager scope, page index,
 * Composer and an Integer. The page index selects a banner from the captured list. Kind 0 treats
 * that banner as AdviceBannerContent and draws a ClickableBanner. Any other kind treats it as
 * DefaultBannerContent and draws an ImageTextBanner with title, image and colours. Both branches
 * pass the shared click handler and a changed mask of 0.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import io.zalsarix.lib.design.system.models.AdviceBannerContent;
import io.zalsarix.lib.design.system.models.DefaultBannerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

public final class BannerPagerContentLambda implements Function4 {
    // Selects which banner type this page renders.
    public final int kind;

    public final ImmutableList banners;

    public final Function1 onBannerClick;

    public BannerPagerContentLambda(ImmutableList immutableList, Function1 function1, int i) {
        this.kind = i;
        this.banners = immutableList;
        this.onBannerClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // The pager scope is cast, but only the page index decides which banner is drawn.
                PagerScope HorizontalPager = (PagerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                // The page index must be inside the list and the element must be
                // AdviceBannerContent, or the get or the cast throws; e.g. index 2 of a three-item
                // list draws the last banner.
                AdviceBannerContent adviceBannerContent = (AdviceBannerContent) this.banners.get(intValue);
                // The _0d7_KjU getters return colours as long values, and the mask 0 is passed
                // directly, without updateChangedFlags.
                BannerComponentKt.ClickableBanner(adviceBannerContent.getText(), adviceBannerContent.getTextColor_0d7_KjU(), adviceBannerContent.getBackgroundColor_0d7_KjU(), adviceBannerContent.getBannerClick(), this.onBannerClick, composer, 0);
                return Unit.INSTANCE;
            default:
                PagerScope HorizontalPager2 = (PagerScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                // Follows the same index rule as kind 0, but every element must be
                // DefaultBannerContent.
                DefaultBannerContent defaultBannerContent = (DefaultBannerContent) this.banners.get(intValue2);
                BannerComponentKt.ImageTextBanner(defaultBannerContent.getTitle(), defaultBannerContent.getText(), defaultBannerContent.getTitleColor_0d7_KjU(), defaultBannerContent.getTextColor_0d7_KjU(), defaultBannerContent.getBackgroundColor_0d7_KjU(), defaultBannerContent.getAbsoluteImageUrl(), defaultBannerContent.getBannerClick(), this.onBannerClick, composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
