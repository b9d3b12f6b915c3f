/*
 * Supplies the content of the order confirmation dialog as two nested composable bodies. Variant 0
 * wraps the screen in ZalsarixTheme and passes it a new OrderConfirmationContent of variant 1 that
 * holds the same order and fragment. Variant 1 then renders
 * OrderConfirmationDialogFragmentRestyleKt.OrderConfirmationContent with a callback kept in the
 * composer between calls. Both bodies draw only when composer.r returns true for the low bits of
 * the int argument, and call composer.H otherwise.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderConfirmationContent implements Function2 {
    // Selects which of the composable bodies invoke runs
    public final int variant;
    public final NewOrder order;
    public final OrderConfirmationDialogFragmentRestyle dialogFragment;

    public OrderConfirmationContent(NewOrder order, OrderConfirmationDialogFragmentRestyle orderConfirmationDialogFragmentRestyle, int i) {
        this.variant = i;
        this.order = order;
        this.dialogFragment = orderConfirmationDialogFragmentRestyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Casting obj2 unboxes it, so a null second argument throws NullPointerException.
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0:
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The inner content is reached only through this path, because variant 1 is
                    // the only other body. The constants 3072 and 7 are passed to ZalsarixTheme
                    // unchanged.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(172409140, composer, new OrderConfirmationContent(this.order, this.dialogFragment, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    boolean trackInstance = composer.B(this.dialogFragment) | composer.B(this.order);
                    NewOrder order = this.order;
                    Object cached = composer.z();
                    // The callback is rebuilt and stored via composer.s only when a B check on the
                    // fragment or the order reports true, or when z yields Composer.Companion.b.
                    // Otherwise the value from z is reused, so the same callback object is handed
                    // on across calls.
                    if (trackInstance || cached == Composer.Companion.b) {
                        Object cached2 = new androidx.compose.runtime.d_2(9, this.dialogFragment, order);
                        composer.s(cached2);
                        cached = cached2;
                    }
                    OrderConfirmationDialogFragmentRestyleKt.OrderConfirmationContent(order, (Function0) cached, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}
