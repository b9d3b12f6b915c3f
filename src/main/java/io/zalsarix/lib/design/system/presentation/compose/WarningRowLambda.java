/*
 * Bundles two scoped composable bodies as Function3 implementations. Kind 0 draws an int as small
 * text inside a row, and any other kind draws a full-width warning banner inside a lazy list item.
 * Both branches read the third argument as a changed mask and render only when the composer's r
 * check passes, calling H otherwise. Depending on kind, the single int value is either the number
 * to print or a string resource id.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WarningRowLambda implements Function3 {
    // Selects which composable this lambda renders.
    public final int kind;

    // Index shown as text, or a string resource id for the warning.
    public final int value;

    /**
     * The value comes first and kind second, the reverse of the field order.
     */
    public WarningRowLambda(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The scope is cast to RowScope, so a caller passing any other type gets a
                // ClassCastException.
                RowScope PcComponentRowWithIndexColumn = (RowScope) obj;
                Composer it = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The second argument to r is false only when bits 0 and 4 of the mask equal
                // exactly 16: a mask of 16 gives false, while 17 or 0 gives true.
                if (it.r(intValue & 1, (intValue & 17) != 16)) {
                    // Prints the value in decimal, e.g. 7 shows as "7", and a negative value keeps
                    // its minus sign.
                    String valueOf = String.valueOf(this.value);
                    Color.b.getClass();
                    long color = Color.f;
                    long fontSize = TextUnitKt.c(10);
                    FontWeight.b.getClass();
                    FontWeight fontWeight = FontWeight.h;
                    TextKt.b(valueOf, null, color, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, it, 1597824, 0, 262058);
                } else {
                    it.H();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemsIndexed = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer.r(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Both strings are looked up through the composer each time this branch
                    // renders; value must be a string resource id.
                    String importantSign = StringResources_androidKt.b(composer, com.casheron.R.string.common_important_sign);
                    String warningText = StringResources_androidKt.b(composer, this.value);
                    Modifier modifier = Modifier.Companion;
                    // The modifier chain starts from Modifier.Companion, adds the test id
                    // "topWarning", then applies SizeKt.g with 1.0f and PaddingKt.j; the padding
                    // values and 384 are passed as given.
                    WarningComponentKt.WarningBannerNoAction(PaddingKt.j(SizeKt.g(ComposeToolsKt.withTestId(modifier, "topWarning"), 1.0f), 28, 0.0f, 28, 20, 2), importantSign, warningText, composer, 384, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}
