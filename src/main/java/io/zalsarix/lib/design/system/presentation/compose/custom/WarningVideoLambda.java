/*
 * Re-invokes one of two composables that take a modifier and two strings, and lets the chosen
 * constructor fix the branch. The constructor taking the strings first sets type 0 and calls
 * WarningBannerNoAction. The constructor taking the modifier first sets type 1, and its branch
 * returns the result of a static video block method.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.block.VideoFileBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningVideoLambda implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int defaults;

    /**
     * Picking this overload, with the strings before the modifier, is the only way type becomes 0.
     */
    public WarningVideoLambda(String primaryText, String secondaryText, Modifier modifier, int changed, int defaults) {
        this.type = 0;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The modifier-first signature selects type 1, so the argument order alone decides which
     * composable runs.
     */
    public WarningVideoLambda(Modifier modifier, String primaryText, String secondaryText, int changed, int defaults) {
        this.type = 1;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                final Composer composer = (Composer) p1;
                WarningComponentKt.WarningBannerNoAction(this.modifier, this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) p1;
                final int force = (Integer) p2;
                // The second argument must be a boxed Integer, since it is unboxed before being
                // passed on with the stored masks.
                return VideoFileBlockKt.a(this.modifier, this.primaryText, this.secondaryText, this.changed, this.defaults, composer2, force);
        }
    }
}
