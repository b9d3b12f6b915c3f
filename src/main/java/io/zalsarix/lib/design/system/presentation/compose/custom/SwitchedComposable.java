/*
 * Packs four unrelated composable calls into one Function2. Each constructor records a kind number
 * and stores its arguments in shared generic fields, and invoke switches on that kind to cast the
 * fields back and make the matching call. Kind 0 draws a LimitsRow from two Limit values, kind 1
 * calls the bottom-bar button function with a list of items, kind 2 calls the text-block function
 * and kind 3 calls the card function. The cast in each branch must match what its constructor
 * stored, because the field meanings differ by kind.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.models.Limit;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchedComposable implements Function2 {

    /**
     * Only the constructors set this field, to 0, 1, 2 or 3. The card constructor sets 3 and the
     * block-render constructor sets 2, so declaration order does not follow kind order.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the first Limit (kind 0), the item list (kind 1), the BlockRenderData (kind 2) or the
     * card style (kind 3).
     */
    public final Object first;
    /**
     * Holds the second Limit (kind 0), the third Function0 action (kind 1), the SuffixText (kind
     * 2) or the MutableInteractionSource (kind 3).
     */
    public final Object second;
    /**
     * Typed as kotlin.Function so it can carry a Function0 (kinds 0, 1 and 3) or a Function1 (kind
     * 2).
     */
    public final Function onPrimary;
    public final boolean enabled;
    /**
     * Carries a Function0 for kinds 0 and 1, a Function1 for kind 2, and the Function3 card
     * content for kind 3.
     */
    public final Function onSecondary;
    public final int changed;
    public final int flags;

    public SwitchedComposable(Limit firstLimit, Limit secondLimit, Modifier modifier, Function0 onPrimary, Function0 onSecondary, boolean enabled, int changed, int flags) {
        this.kind = 0;
        this.first = firstLimit;
        this.second = secondLimit;
        this.modifier = modifier;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    public SwitchedComposable(Modifier modifier, List items, boolean enabled, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = items;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        // The third action has no field of its own, so it is kept in second.
        this.second = onTertiary;
        this.changed = changed;
        this.flags = flags;
    }

    public SwitchedComposable(Function0 onPrimary, Modifier modifier, boolean enabled, IntercomCardStyle.Style style, MutableInteractionSource interactionSource, Function3 content, int changed, int flags) {
        this.kind = 3;
        this.onPrimary = onPrimary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = style;
        this.second = interactionSource;
        // The card content is kept in onSecondary, while first and second take the style and the
        // interaction source.
        this.onSecondary = content;
        this.changed = changed;
        this.flags = flags;
    }

    public SwitchedComposable(Modifier modifier, BlockRenderData blockRenderData, SuffixText suffixText, Function1 onPrimary, boolean enabled, Function1 onSecondary, int changed, int flags) {
        this.kind = 2;
        this.modifier = modifier;
        this.first = blockRenderData;
        this.second = suffixText;
        this.onPrimary = onPrimary;
        this.enabled = enabled;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Limit firstLimit = (Limit) this.first;
                Limit secondLimit = (Limit) this.second;
                Function0 primaryAction = (Function0) this.onPrimary;
                Function0 secondaryAction = (Function0) this.onSecondary;
                Composer composer = (Composer) composerObject;
                // Only this branch adjusts the flags itself, setting bit 0 and calling
                // updateChangedFlags, and it returns Unit after LimitsRow.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LimitsRowComponentKt.LimitsRow(firstLimit, secondLimit, this.modifier, primaryAction, secondaryAction, this.enabled, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                List items = (List) this.first;
                Function0 primaryAction = (Function0) this.onPrimary;
                Function0 secondaryAction = (Function0) this.onSecondary;
                Function0 tertiaryAction = (Function0) this.second;
                // Kinds 1 to 3 pass the raw stored changed and flags values, the composer and the
                // incoming changed argument to the library function, and return whatever it
                // returns. The incoming argument is unboxed with intValue, so a null would throw
                // here.
                return BottomBarButtonComponentKt.a(this.modifier, items, this.enabled, primaryAction, secondaryAction, tertiaryAction, this.changed, this.flags, (Composer) composerObject, ((Integer) changedObject).intValue());
            }
            case 2: {
                BlockRenderData blockRenderData = (BlockRenderData) this.first;
                SuffixText suffixText = (SuffixText) this.second;
                Function1 primaryAction = (Function1) this.onPrimary;
                Function1 secondaryAction = (Function1) this.onSecondary;
                return TextBlockKt.j(this.modifier, blockRenderData, suffixText, primaryAction, this.enabled, secondaryAction, this.changed, this.flags, (Composer) composerObject, ((Integer) changedObject).intValue());
            }
            // This branch handles kind 3, the only remaining value that any constructor sets.
            default: {
                Function0 primaryAction = (Function0) this.onPrimary;
                IntercomCardStyle.Style style = (IntercomCardStyle.Style) this.first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.second;
                Function3 content = (Function3) this.onSecondary;
                return IntercomCardKt.a(primaryAction, this.modifier, this.enabled, style, interactionSource, content, this.changed, this.flags, (Composer) composerObject, ((Integer) changedObject).intValue());
            }
        }
    }
}
