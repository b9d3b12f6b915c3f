/*
 * Adapts two composable calls that take a text, a modifier and a click callback into one Function2
 * over a Composer and a boxed Integer. The constructor used fixes classId: the five-argument form
 * gives 0 and calls CopyableField, and the four-argument form gives 1 and calls SplashMessage.
 * Each call returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.splash.impl.presentation.splash.SplashScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositScreenLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;

    /**
     * The saved changed is passed to CopyableField as it is, without being combined with 1.
     */
    public DepositScreenLambda(int changed, int ignoredFlags, Modifier modifier, String str, Function0 function0) {
        this.classId = 0;
        this.changed = changed;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
    }

    public DepositScreenLambda(String str, Function0 function0, Modifier modifier, int changed) {
        this.classId = 1;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                ((Integer) changedArg).getClass();
                // Here a is applied to the constant 1 and passed last, while the saved changed
                // goes in the slot before it. Example: with changed 6, CopyableField gets 6 and
                // a(1), whereas SplashMessage built with changed 6 gets a(7).
                int defaultFlags = RecomposeScopeImplKt.a(1);
                FiatWalletDepositScreenKt.CopyableField(this.text, this.modifier, this.onClick, (Composer) composerArg, this.changed, defaultFlags);
                return Unit.a;
            default:
                ((Integer) changedArg).getClass();
                int splashFlags = RecomposeScopeImplKt.a(this.changed | 1);
                // The argument order differs from CopyableField: the callback comes before the
                // modifier.
                SplashScreenKt.SplashMessage(this.text, this.onClick, this.modifier, (Composer) composerArg, splashFlags);
                return Unit.a;
        }
    }
}
