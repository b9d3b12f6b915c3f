/*
 * Lets one Function2 class stand for two composable calls, chosen by kind. Kind 0 renders a
 * debug-screen environment option with a text label, and kind 1 renders a chip whose content is
 * another lambda. Each constructor fixes kind and stores its arguments, and invoke later forwards
 * them together with the Composer it receives.
 */
package io.zalsarix.feature.debug.impl.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.ChipComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugComposeLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the String form and 1 for the lambda form. invoke treats
     * any value other than 0 like 1.
     */
    public final int kind;
    /**
     * Holds a String when kind is 0 and a Function0 when kind is 1, and invoke casts it according
     * to kind.
     */
    public final Object content;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final boolean visible;

    public DebugComposeLambda(String content, boolean enabled, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean visible, int unused) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.visible = visible;
    }

    public DebugComposeLambda(boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 content, Modifier modifier, boolean visible, int unused) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                DebugScreenKt.EnvironmentOption((String)content, enabled, onClick, modifier, visible, (Composer)arg1, RecomposeScopeImplKt.a(24583));
                return Unit.INSTANCE;
            }
            default: {
                ChipComponentKt.ChipWithContent(enabled, onClick, (Function0)content, modifier, visible, (Composer)arg1, RecomposeScopeImplKt.a(1600951));
                return Unit.INSTANCE;
            }
        }
    }
}
