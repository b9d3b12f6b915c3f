/*
 * Defers a ClickableBanner call with its captured text, two colours, click data and handler, so it
 * can run as a Function2 over a Composer and an Integer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.lib.design.system.models.BannerClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerComponentLambda implements Function2 {

    public final String text;

    /**
     * Both colours are held as long values, in the form ClickableBanner receives them.
     */
    public final long textColor;

    public final long backgroundColor;

    public final BannerClick bannerClick;

    public final Function1 onBannerClick;

    public BannerComponentLambda(String str, long j, long j2, BannerClick bannerClick, Function1 function1, int i) {
        this.text = str;
        this.textColor = j;
        this.backgroundColor = j2;
        this.bannerClick = bannerClick;
        this.onBannerClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored, and the changed mask is always built from 1
        // alone, whatever the caller passed.
        BannerComponentKt.ClickableBanner(this.text, this.textColor, this.backgroundColor, this.bannerClick, this.onBannerClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
