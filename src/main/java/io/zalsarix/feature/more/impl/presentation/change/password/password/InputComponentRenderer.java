/*
 * Draws one of four small input widgets from a Compose-style Function2 call, choosing by kind: a
 * password rule row, a document item, a checkbox or a PIN digit. The payload and content fields
 * are untyped and their meaning depends on kind, so the constructor arguments must match the
 * branch that will cast them. The checked flag goes to whichever widget is drawn.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.CheckBoxComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.PinInputComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputComponentRenderer implements Function2 {
    public final int kind;
    /**
     * Holds the rule or document text for kinds 0 and 1, the checked-change callback for kind 2,
     * and a Character for any other kind.
     */
    public final Object payload;
    public final boolean checked;
    /**
     * A Modifier for every kind except 1, where it holds the click callback instead.
     */
    public final Object content;

    public InputComponentRenderer(int changed, int kind, Object payload, Object content, boolean checked) {
        this.kind = kind;
        this.payload = payload;
        this.checked = checked;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        // A payload or content of the wrong type for the kind fails with ClassCastException at the
        // cast, before anything is drawn.
        switch (this.kind) {
            case 0:
                String requirement = (String) this.payload;
                Modifier ruleModifier = (Modifier) this.content;
                int ruleFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PasswordStepScreenKt.PasswordRuleItem(requirement, this.checked, ruleModifier, (Composer) composerArg, ruleFlags);
                return Unit.INSTANCE;
            case 1:
                String uiModel = (String) this.payload;
                Function0 onClick = (Function0) this.content;
                int documentFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UserDocumentsScreenKt.documentItem(uiModel, this.checked, onClick, (Composer) composerArg, documentFlags);
                return Unit.INSTANCE;
            case 2:
                Function1 onCheckedChange = (Function1) this.payload;
                Modifier checkBoxModifier = (Modifier) this.content;
                int checkBoxFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                CheckBoxComponentKt.CheckBox(this.checked, onCheckedChange, checkBoxModifier, (Composer) composerArg, checkBoxFlags);
                return Unit.INSTANCE;
            default:
                Character ch = (Character) this.payload;
                Modifier pinModifier = (Modifier) this.content;
                int pinFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PinInputComponentKt.PinDigit(ch, this.checked, pinModifier, (Composer) composerArg, pinFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the checkbox: it fixes kind 2 and stores the callback in payload and the
     * modifier in content, the two slots case 2 reads.
     */
    public InputComponentRenderer(boolean checked, Function1 onCheckedChange, Modifier modifier, int changed) {
        this.kind = 2;
        this.checked = checked;
        this.payload = onCheckedChange;
        this.content = modifier;
    }
}
