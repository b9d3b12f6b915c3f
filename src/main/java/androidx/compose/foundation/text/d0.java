/*
 * Holds the arguments for one of seven composable calls and makes that call on demand. The kind
 * field is fixed at construction and picks which target invoke calls. The untyped first and second
 * fields are cast back to the types that target takes. Each invoke receives a Composer and an
 * Integer. Most branches set the lowest bit of the stored changedBits and pass it through
 * RecomposeScopeImplKt.updateChangedFlags, while kinds 2 and 4 hand changedBits over as an
 * ordinary argument. The constructors differ only in argument order and in whether the kind is
 * given or fixed.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import io.zalsarix.feature.language.impl.launcher.LanguageLauncherImpl;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt;
import io.zalsarix.lib.design.system.models.Limit;
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRowComponentKt;
import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d0 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 5 each pick a case, and any other value falls to the last
     * branch, which calls LanguageDialogKt.LanguageDialog.
     */
    public final int kind;
    public final boolean flag;
    /**
     * The type of first and second depends on kind, so a kind that does not match the stored
     * objects only shows up as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    /**
     * For most kinds this is the flag word for the target; for kinds 2 and 4 it is passed as a
     * normal int argument instead.
     */
    public final int changedBits;

    /**
     * Takes changedBits first and kind second; callers must pair the kind with objects of the
     * types that branch casts to.
     */
    public d0(int changedBits, int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * The second argument must be an Integer, or the cast fails; apart from kind 4, the flags
     * passed on come from the stored bits, not from it.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                TextFieldSelectionState first = (TextFieldSelectionState) this.first;
                ComposableLambdaImpl second = (ComposableLambdaImpl) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // ORing in 1 sets the lowest bit, so stored bits 4 become 5 and 5 stays 5 before
                // updateChangedFlags sees them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ContextMenu_androidKt.a(first, this.flag, second, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ResolvedTextDirection first = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager second = (TextFieldSelectionManager) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TextFieldSelectionManagerKt.a(this.flag, first, second, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier first = (Modifier) this.first;
                AnalogTimePickerState second = (AnalogTimePickerState) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Here changedBits goes to TimePickerKt.d as its third argument, so the flag word
                // comes from the constant 1 alone.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TimePickerKt.d(first, second, this.changedBits, this.flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Limit first = (Limit) this.first;
                Function0 second = (Function0) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                LimitsRowComponentKt.LimitRow(first, this.flag, second, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                String first = (String) this.first;
                IntercomCardStyle.Style second = (IntercomCardStyle.Style) this.second;
                Composer composer = (Composer) composerObj;
                // Unlike the other branches, the incoming Integer is forwarded as is, together
                // with the raw changedBits. Whatever LegacyMessengerAppCardKt.a returns becomes
                // the result instead of Unit.
                int intValue = ((Integer) changedObj).intValue();

                return LegacyMessengerAppCardKt.a(first, second, this.flag, this.changedBits, composer, intValue);
            }
            case 5: {
                LanguageLauncherImpl first = (LanguageLauncherImpl) this.first;
                Function0 second = (Function0) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The launcher is the receiver of this call, so first must be a
                // LanguageLauncherImpl rather than a plain argument.
                first.showLanguageSelector(this.flag, second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Function0 first = (Function0) this.first;
                SheetState second = (SheetState) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                LanguageDialogKt.LanguageDialog(this.flag, first, second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 2; only i is kept, as changedBits, which the kind 2 branch later passes to
     * TimePickerKt.d.
     */
    public d0(Modifier modifier, AnalogTimePickerState analogTimePickerState, int i, boolean z, int i2) {
        this.kind = 2;
        this.first = modifier;
        this.second = analogTimePickerState;
        this.changedBits = i;
        this.flag = z;
    }

    /**
     * Takes the kind last and the bits before it, the reverse of the first constructor. second is
     * declared as a Function, which fits the kinds whose second value is a function or composable
     * lambda.
     */
    public d0(Object obj, boolean z, Function function, int changedBits, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = function;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 4; i is stored as changedBits and later passed raw to LegacyMessengerAppCardKt.a.
     */
    public d0(String str, IntercomCardStyle.Style style, boolean z, int i) {
        this.kind = 4;
        this.first = str;
        this.second = style;
        this.flag = z;
        this.changedBits = i;
    }
}
