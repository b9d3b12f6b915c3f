/*
 * Restarts one of two text composables, chosen by which constructor was used: BodyText or
 * TextBlockKt.k. Each is called with the captured text, modifier, colour and flags.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.block.TextBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComponentLambda implements Function2 {
    // 0 restarts the body text, any other value delegates to the text block.
    public final int kind;
    public final long $color;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $text;

    /**
     * Taking color before modifier selects kind 0; the other constructor, with modifier before
     * color, selects kind 1.
     */
    public TextComponentLambda(String text, long color, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.$text = text;
        this.$color = color;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public TextComponentLambda(String text, Modifier modifier, long color, int changed, int defaults) {
        this.kind = 1;
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            default:
                // This branch returns whatever TextBlockKt.k returns. It passes the raw captured
                // flags along with the incoming composer and changed.
                return TextBlockKt.k(this.$text, this.$modifier, this.$color, this.$$changed, this.$$default, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Calling the typed invoke directly always renders BodyText, whatever kind holds. Its flags
     * are the captured ones with the lowest bit set.
     */
    public final void invoke(Composer composer, int changed) {
        TextComponentKt.BodyText(this.$text, this.$modifier, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
