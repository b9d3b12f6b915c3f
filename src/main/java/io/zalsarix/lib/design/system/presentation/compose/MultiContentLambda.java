/*
 * One Function2 class holds the arguments for six different composable calls and replays the
 * chosen one when invoked with a Composer and an int. Each constructor fixes index and fills the
 * shared generic fields with a different type. invoke casts each field back to the type its
 * constructor stored, so the pairing of constructor and switch case is what keeps those casts
 * valid. Cases 0, 1 and 5 call a design-system or language-dialog composable and return Unit.
 * Cases 2 to 4 return whatever the called Intercom composable returns.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt;
import io.zalsarix.lib.design.system.models.BottomItem;
import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.survey.block.ImageBlockKt;
import io.intercom.android.sdk.survey.block.ImageRenderType;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the RowScope form, 1 for the toolbar form, 2 for the
     * conversation form, 3 for the image-block form, 4 for the attribute-data form and 5 for the
     * State form.
     */
    public final int index;
    /**
     * These four fields are typed loosely because their content depends on the constructor. For
     * example, $detail is a BottomItem for index 0 but a Function0 dismiss callback for index 5.
     */
    public final Object $subject;
    public final Object $detail;
    public final Function $callback;
    public final Object $container;
    public final boolean $enabled;
    /**
     * In case 0 this value is forwarded as an ordinary argument of NavigationBarComponentKt.c,
     * ahead of the Composer. Cases 1 and 5 run it through updateChangedFlags with the lowest bit
     * set, and the Intercom cases pass it raw.
     */
    public final int $changed;
    public final int $defaults;

    /**
     * Fixes index 0, so invoke routes to the navigation-bar call. The int parameter between
     * changed and defaults is not stored.
     */
    public MultiContentLambda(RowScope rowScope, BottomItem bottomItem, Function1 onAction, Modifier modifier, boolean enabled, int changed, int unused, int defaults) {
        this.index = 0;
        this.$subject = rowScope;
        this.$detail = bottomItem;
        this.$callback = onAction;
        this.$container = modifier;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int updatedFlags;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The flags come from a fixed constant run through updateChangedFlags, not from a
                // stored field.
                NavigationBarComponentKt.c((RowScope) this.$subject, (BottomItem) this.$detail, (Function1) this.$callback, (Modifier) this.$container, this.$enabled, this.$changed, composer, RecomposeScopeImplKt.updateChangedFlags(3127), this.$defaults);
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The field types line up with the toolbar constructor: $subject and $detail hold
                // the two Function2 slots, and $callback holds the Function3.
                ToolbarComponentKt.b((Modifier) this.$container, (Function2) this.$subject, (Function2) this.$detail, (Function3) this.$callback, this.$enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaults);
                return unit;
            case 2:
                // Unlike cases 0 and 1, the Intercom calls receive the stored changed and defaults
                // plus the Composer and the raw incoming int. Their return value becomes invoke's
                // result.
                return ConversationItemKt.b((Conversation) this.$subject, (Modifier) this.$container, (PaddingValues) this.$detail, this.$enabled, (Function0) this.$callback, this.$changed, this.$defaults, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ImageBlockKt.a((Block) this.$subject, (Modifier) this.$container, (Function1) this.$callback, this.$enabled, (ImageRenderType) this.$detail, this.$changed, this.$defaults, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return TextAttributeCollectorKt.k((Modifier) this.$container, (AttributeData) this.$subject, this.$enabled, (Function1) this.$callback, (Function1) this.$detail, this.$changed, this.$defaults, (Composer) p1, ((Integer) p2).intValue());
            // Reached by index 5 and by any index not matched above. The casts assume the
            // State-constructor layout, so any other layout would fail with ClassCastException.
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LanguageDialogKt.b((State) this.$subject, (Function1) this.$callback, this.$enabled, (Function0) this.$detail, (SheetState) this.$container, composer3, updatedFlags, this.$defaults);
                return unit;
        }
    }

    /**
     * Stores the dismiss callback in $detail and the SheetState in $container, which matches the
     * casts in the default branch.
     */
    public MultiContentLambda(State state, Function1 onSelect, boolean enabled, Function0 onDismiss, SheetState sheetState, int changed, int defaults) {
        this.index = 5;
        this.$subject = state;
        this.$callback = onSelect;
        this.$enabled = enabled;
        this.$detail = onDismiss;
        this.$container = sheetState;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    /**
     * The submit callback goes to $callback and the change callback to $detail. Case 4 passes them
     * to TextAttributeCollectorKt.k in that order, after the enabled flag.
     */
    public MultiContentLambda(Modifier modifier, AttributeData attributeData, boolean enabled, Function1 onSubmit, Function1 onChange, int changed, int defaults) {
        this.index = 4;
        this.$container = modifier;
        this.$subject = attributeData;
        this.$enabled = enabled;
        this.$callback = onSubmit;
        this.$detail = onChange;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    public MultiContentLambda(Modifier modifier, Function2 title, Function2 navigationIcon, Function3 actions, boolean enabled, int changed, int defaults) {
        this.index = 1;
        this.$container = modifier;
        this.$subject = title;
        this.$detail = navigationIcon;
        this.$callback = actions;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    /**
     * The render type is kept in $detail, which case 3 casts to ImageRenderType and passes after
     * the enabled flag.
     */
    public MultiContentLambda(Block block, Modifier modifier, Function1 onClick, boolean enabled, ImageRenderType renderType, int changed, int defaults) {
        this.index = 3;
        this.$subject = block;
        this.$container = modifier;
        this.$callback = onClick;
        this.$enabled = enabled;
        this.$detail = renderType;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    /**
     * The padding is stored in $detail and the click callback in $callback. Case 2 passes the
     * padding third and the callback after the enabled flag.
     */
    public MultiContentLambda(Conversation conversation, Modifier modifier, PaddingValues padding, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.index = 2;
        this.$subject = conversation;
        this.$container = modifier;
        this.$detail = padding;
        this.$enabled = enabled;
        this.$callback = onClick;
        this.$changed = changed;
        this.$defaults = defaults;
    }
}
