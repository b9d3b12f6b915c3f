/*
 * Provides the Compose content of the restyled success-order activity as a two-argument lambda
 * taking a Composer and an int, with the id choosing the layer. Id 0 wraps everything in the app
 * theme and passes it a new instance of this class with id 1 as its content. Any other id shows
 * SuccessOrderRoute with the activity's ViewModel and a remembered back action. Both layers test
 * the low bits of the int through the composer and otherwise call the composer's else path.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success;

import androidx.compose.animation.core.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuccessOrderRestyleContent implements Function2 {
    public final int id;
    public final SuccessOrderActivityRestyle restyle;

    public SuccessOrderRestyleContent(SuccessOrderActivityRestyle successOrderActivityRestyle, int i) {
        this.id = i;
        this.restyle = successOrderActivityRestyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i3 = this.id;
        SuccessOrderActivityRestyle successOrderActivityRestyle = this.restyle;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i3) {
            case 0:
                SuccessOrderActivityRestyle.Companion companion = SuccessOrderActivityRestyle.Companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The theme's content is this class again with id 1, so the route branch below
                    // always renders inside the theme.
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(1247495434, composer, new SuccessOrderRestyleContent(successOrderActivityRestyle, 1)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                break;
            default:
                SuccessOrderActivityRestyle.Companion companion2 = SuccessOrderActivityRestyle.Companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The ViewModel is read from the activity's delegate on each pass, not stored
                    // in the composition.
                    SuccessOrderViewModel successOrderViewModel = (SuccessOrderViewModel) successOrderActivityRestyle.viewModelDelegate.getValue();
                    boolean changed = composer.B(successOrderActivityRestyle);
                    Object remembered = composer.z();
                    if (!changed) {
                        Composer.Companion.getClass();
                    }
                    // Remember the back callback; rebuild it only when the activity changed or nothing is cached yet
                    if (changed || remembered == Composer.Companion.b) {
                        // The new callback holds the activity itself, which is why a changed
                        // activity forces a fresh one instead of reusing the remembered object.
                        remembered = new d_2(successOrderActivityRestyle, 20);
                        composer.s(remembered);
                    }
                    SuccessOrderScreenRestyleKt.SuccessOrderRoute(successOrderViewModel, (Function0) remembered, composer, 0);
                } else {
                    composer.H();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
