/*
 * Wraps one of six composable calls as a two-argument function over a Composer and an Integer, so
 * a caller can hold the call with its captured modifier, text and two int flags and run it later.
 * The kind field picks the target inside invoke. Kinds 0 and 1 call design-system components and
 * return Unit. Kinds 2 to 4, and any other value, forward to external functions and return
 * whatever those return.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposableLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;

    public final Modifier modifier;

    public final String text;

    public final int primaryFlags;

    public final int secondaryFlags;

    /**
     * Takes the same fields as the next constructor, except that primaryFlags comes before the
     * text; kind is always the last argument.
     */
    public ItemComposableLambda(int i, String str, Modifier modifier, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.text = str;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    public ItemComposableLambda(String str, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.text = str;
        this.modifier = modifier;
        this.primaryFlags = i;
        this.secondaryFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 4, including negative values, falls through to the default branch.
        switch (this.kind) {
            case 0:
                // Casts the first argument; the following line unboxes the Integer only to discard
                // it, so a null second argument throws NullPointerException before anything
                // renders.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of secondaryFlags before updateChangedFlags, e.g. 6 becomes 7; the
                // result fills the last slot, while primaryFlags is passed unchanged before it.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1);
                NotificationComponentKt.NotificationItem(this.modifier, this.text, composer, this.primaryFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.secondaryFlags | 1);
                BigIconFieldComponentKt.BigIconFieldWithLabel(this.modifier, this.text, composer2, this.primaryFlags, i2);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 4 and the default pass both flags raw along with the Integer
                // argument, leaving any flag adjustment to the callee.
                return HeaderMenuItemRowKt.c(this.modifier, this.text, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return DayDividerKt.b(this.modifier, this.text, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return SpecialNoticeKt.b(this.modifier, this.text, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TeamIntroKt.a(this.modifier, this.text, this.primaryFlags, this.secondaryFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes kind at 2, so invoke always forwards to HeaderMenuItemRowKt.c.
     */
    public ItemComposableLambda(int primaryFlags, int secondaryFlags, Modifier modifier, String text) {
        this.kind = 2;
        this.modifier = modifier;
        this.text = text;
        this.primaryFlags = primaryFlags;
        this.secondaryFlags = secondaryFlags;
    }
}
