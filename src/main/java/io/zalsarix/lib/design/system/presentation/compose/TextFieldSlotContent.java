/*
 * Two-argument composable callback that asks the captured slot object to decorate the captured
 * content, passing along the Composer it receives. The int argument is unboxed but unused. The
 * flags passed on are a fixed constant run through updateChangedFlags.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldSlotContent implements Function2 {
    public final TextFieldComponentKt$ZalsarixTextField$5$1$1$1 $slot;
    public final ComposableLambdaImpl $content;

    /**
     * The trailing int parameter is not stored, so two instances with the same slot and content
     * behave alike whatever that int was.
     */
    public TextFieldSlotContent(TextFieldComponentKt$ZalsarixTextField$5$1$1$1 slot, ComposableLambdaImpl content, int i) {
        this.$slot = slot;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        this.$slot.decorate(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return unit;
    }
}
