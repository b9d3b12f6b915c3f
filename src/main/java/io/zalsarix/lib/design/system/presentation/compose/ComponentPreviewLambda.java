/*
 * Draws one of three small preview pieces chosen by kind, in light or dark form. Kind 0 renders a
 * right-arrow icon whose tint depends on $isDark. Kind 1 restarts ButtonPreview, and any other
 * value restarts toolbarPreview, both with the captured theme flag.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.IconsKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentPreviewLambda implements Function2 {
    // Selects which composable this lambda restarts or draws.
    public final int kind;
    public final boolean $isDark;

    /**
     * The single-argument form always selects the arrow icon.
     */
    public ComponentPreviewLambda(boolean isDark) {
        this.kind = 0;
        this.$isDark = isDark;
    }

    /**
     * The changed argument is not stored; the preview calls pass updateChangedFlags(1) themselves.
     */
    public ComponentPreviewLambda(boolean isDark, int changed, int kind) {
        this.kind = kind;
        this.$isDark = isDark;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // The arrow is skipped through composer.H when composer.r returns false. Its
                // second argument is false only when the two low bits of changed equal 2.
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                    return;
                }
                long tint;
                if (this.$isDark) {
                    // Each branch passes its own constant key to composer.P and closes with
                    // composer.J. In this dark branch, J comes before the tint is read from
                    // Color.f.
                    composer.P(-1682931674);
                    composer.J();
                    Color.b.getClass();
                    tint = Color.f;
                } else {
                    composer.P(-1682881671);
                    // In light mode the arrow takes the palette's buttonDisabledContent color from
                    // localCustomColorsPalette.
                    tint = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getButtonDisabledContent();
                    composer.J();
                }
                IconsKt.arrowRight(null, tint, composer, 0);
                return;
            case 1:
                ButtonComponentKt.ButtonPreview(this.$isDark, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return;
            default:
                ToolbarComponentKt.toolbarPreview(this.$isDark, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
    }
}
