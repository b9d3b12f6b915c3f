/*
 * Two-argument composable body that draws the back icon from IconsKt in the captured color, or
 * skips to the end of its group when the Composer call r returns false.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;

import io.zalsarix.lib.design.system.presentation.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda2 implements Function2 {
    public final long $color;

    public IconLambda2(long color) {
        this.$color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The first argument is bit 0 of the flags. The second is true unless the low two bits
        // equal 2: flags 2 give false, and flags 3 give true.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            IconsKt.back(null, this.$color, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
