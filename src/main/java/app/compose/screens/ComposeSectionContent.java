/*
 * Holds the arguments of one composable call so it can be passed as a Function2 content lambda
 * that takes a Composer and an Integer. Eight generic slots are reused for different parameters
 * depending on the kind. Kind 0 draws the email content, kind 1 a Material3 switch, kind 2 an
 * active-session item, and any other kind the expandable header. Each of the three constructors
 * fills the slots in its own order, and invoke() casts them back in the matching order, so a
 * constructor and its case must change together.
 */
package app.compose.screens;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogKt;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivityKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionContent implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final boolean checked;
    /**
     * Slot names fit only some kinds. For kind 1, title holds a Modifier. For kind 2, colors and
     * interactionSource hold Strings and shape holds a Function1.
     */
    public final Object title;
    public final boolean enabled;
    public final int flags;
    public final Object colors;
    public final Object interactionSource;
    public final Object shape;

    /**
     * This is the general constructor, and the caller picks the kind. The object slots are not
     * type-checked until invoke() casts them. Kinds 2 and 3 have dedicated constructors below.
     */
    public ComposeSectionContent(Object obj, boolean z, boolean z2, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.title = obj;
        this.enabled = z;
        this.checked = z2;
        this.colors = obj2;
        this.interactionSource = obj3;
        this.shape = obj4;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only cast. The flags passed on are the stored flags with
                // the lowest bit set, run through RecomposeScopeImplKt.a.
                TwoFaEmailActivityKt.EmailContent((String) this.title, this.enabled, this.checked, (PaddingValues) this.colors, (Function0) this.interactionSource, (Function1) this.shape, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
            case 1:
                Composer it = (Composer) obj;
                ((Integer) obj2).getClass();
                SwitchKt.b((Modifier) this.title, this.enabled, this.checked, (SwitchColors) this.colors, (InteractionSource) this.interactionSource, (Shape) this.shape, it, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other cases, this passes a constant 1 instead of the stored flags,
                // because here flags carries SessionItem's own second int argument.
                ActiveSessionsDialogKt.SessionItem((String) this.title, this.flags, this.enabled, (String) this.colors, (String) this.interactionSource, this.checked, (Function1) this.shape, composer2, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Slots are read as title, enabled, shape, colors, checked, interactionSource.
                // This matches the String, boolean, Function1, Modifier, boolean, Function0 order
                // of the kind-3 constructor.
                ExpandableHeaderComponentKt.ExpandableHeaderComponent((String) this.title, this.enabled, (Function1) this.shape, (Modifier) this.colors, this.checked, (Function0) this.interactionSource, composer3, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
        }
    }

    /**
     * Kind-2 constructor. The int goes into flags and is later passed as SessionItem's second
     * argument, not as change flags.
     */
    public ComposeSectionContent(String str, int i, boolean z, String str2, String str3, boolean z2, Function1 function1, int i2) {
        this.kind = 2;
        this.title = str;
        this.flags = i;
        this.enabled = z;
        this.colors = str2;
        this.interactionSource = str3;
        this.checked = z2;
        this.shape = function1;
    }

    /**
     * Kind-3 constructor for the expandable header. Its int becomes the flags, later forwarded
     * with the lowest bit set.
     */
    public ComposeSectionContent(String str, boolean z, Function1 function1, Modifier modifier, boolean z2, Function0 function0, int i) {
        this.kind = 3;
        this.title = str;
        this.enabled = z;
        this.shape = function1;
        this.colors = modifier;
        this.checked = z2;
        this.interactionSource = function0;
        this.flags = i;
    }
}
