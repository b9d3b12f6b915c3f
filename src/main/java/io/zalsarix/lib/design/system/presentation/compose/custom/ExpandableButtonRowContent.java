/*
 * Supplies the body of a row. It first runs the caller's content in the given RowScope, then adds
 * an icon button tagged "expandableButton". The button's click lambda is kept in the composer's
 * remembered slot and is rebuilt only when the callback or the enabled state is reported as
 * changed. When the composer reports that the group can be skipped, nothing is emitted and
 * skipToGroupEnd is called instead.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.input.InvertedFlagLambda;
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.IconButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExpandableButtonRowContent implements Function3 {
    public final Function3 content;
    public final int index;
    public final Function1 onClick;
    public final boolean enabled;

    public ExpandableButtonRowContent(Function3 content, int index, Function1 onClick, boolean enabled) {
        this.content = content;
        this.index = index;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        RowScope rowScope = (RowScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changedObject;
        // If neither of the bits worth 2 and 4 (mask 6) is set, one of them is filled in from
        // composer.O on the scope: 4 when it returns true and 2 otherwise. For example, an
        // incoming 0 becomes 4 or 2.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.O(rowScope) ? 4 : 2;
        }
        // The second argument is false only when the bits worth 1, 2 and 16 (mask 19) leave
        // exactly 18. For example, flags of 18 give false, while flags of 4 give true.
        if (composer.r(changedFlags & 1, (changedFlags & 19) != 18)) {
            // Only the bits worth 2, 4 and 8 (mask 14) are forwarded to the content.
            Integer contentFlags = changedFlags & 14;
            content.invoke(rowScope, composer, contentFlags);
            Function1 callback = onClick;
            // The non-short-circuit | runs both checks on every pass, so the composer sees the
            // same sequence of calls whatever the first check returns.
            boolean invalid = composer.O(callback) | composer.changed(enabled);
            Object remembered = composer.rememberedValue();
            // Composer.Empty marks a slot that holds no stored value yet, so the first composition
            // always builds the lambda.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new InvertedFlagLambda(callback, enabled, 5);
                composer.updateRememberedValue(remembered);
            }
            IconButtonComponentKt.IconButton(index, (Function0) remembered, ComposeToolsKt.withTestId(Modifier.Companion, "expandableButton"), ColorKt.paletteColor14, false, composer, 3456, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
