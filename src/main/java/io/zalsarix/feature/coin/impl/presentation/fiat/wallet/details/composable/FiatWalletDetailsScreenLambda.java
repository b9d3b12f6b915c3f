/*
 * Renders one of two button composables with the stored text, click callback and modifier:
 * ActionButton for classId 0 and DebugButton otherwise.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FiatWalletDetailsScreenLambda implements Function2 {
    public final int classId;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The first int argument is not stored; only the second becomes classId.
     */
    public FiatWalletDetailsScreenLambda(int i, int i2, Modifier modifier, String str, Function0 function0) {
        this.classId = i2;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (classId) {
            case 0:
                {
                    // Each branch passes a fixed constant through updateChangedFlags, 385 here and
                    // 7 for DebugButton, rather than deriving flags from the caller.
                    int a = RecomposeScopeImplKt.updateChangedFlags(385);
                    FiatWalletDetailsScreenKt.ActionButton(text, this.onClick, modifier, composer, a);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int a = RecomposeScopeImplKt.updateChangedFlags(7);
                    DebugScreenKt.DebugButton(text, this.onClick, modifier, composer, a);
                    return Unit.INSTANCE;
                }
        }
    }
}
