/*
 * Defers one of three composable calls that share the shape content, callback, modifier, as a
 * Function2 over a Composer and an Integer. content and callback are held with loose types and
 * cast in invoke according to kind. The constructor caller must therefore supply an ImmutableList
 * and a Function1 for kind 0, a Function0 and a Function3 for kind 1, and a String and a Function0
 * for any other kind.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class StatusComposableLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;

    public final Object content;

    public final Function callback;

    public final Modifier modifier;

    public StatusComposableLambda(Object content, Function function, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.content = content;
        this.callback = function;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch passes a fixed changed mask through updateChangedFlags, with a
                // different value per target, and ignores the Integer argument.
                int i = RecomposeScopeImplKt.updateChangedFlags(385);
                BannerComponentKt.BannerList((ImmutableList) this.content, (Function1) this.callback, this.modifier, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(439);
                // A content or callback of the wrong type fails with a ClassCastException here,
                // before the call is made.
                StatusFieldComponentRestyleKt.ActiveSessionsLabel((Function0) this.content, (Function3) this.callback, this.modifier, composer2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(433);
                // Reached for kind 2 and for any value other than 0 and 1.
                WarningComponentKt.WarningMessageWithAction((String) this.content, (Function0) this.callback, this.modifier, composer3, i3);
                return Unit.INSTANCE;
        }
    }
}
