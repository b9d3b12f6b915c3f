/*
 * Forwards a text, modifier, click callback and two int flag values to one of six composables
 * chosen by classId. Cases 0 to 3 call their composable for its effect and return Unit. Cases 4
 * and 5 return whatever AnswerInfoDialogKt.f or PrivacyPolicyKt.c returns. Those two also receive
 * both flags unchanged, along with the second invoke argument as an int.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.AmountTextFieldKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRowComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    public final int classId;
    public final Function0 onClick;
    /**
     * In cases 0, 1 and 3 this is passed through unchanged and otherChangedFlags is the one
     * adjusted; in case 2 the roles swap.
     */
    public final int changedFlags;
    public final int otherChangedFlags;
    public final String text;
    public final Modifier modifier;

    /**
     * Always selects classId 5, the default branch; i becomes changedFlags and i2 becomes
     * otherChangedFlags.
     */
    public ParamForwardingLambda(int i, int i2, Modifier modifier, String str, Function0 function0) {
        this.classId = 5;
        this.text = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    /**
     * Sets the same fields as the other constructors, but takes the first flag ahead of the text,
     * callback and modifier; i3 picks the branch.
     */
    public ParamForwardingLambda(int i, String str, Function0 function0, Modifier modifier, int i2, int i3) {
        this.classId = i3;
        this.changedFlags = i;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.otherChangedFlags = i2;
    }

    /**
     * Text, callback and modifier come first here; the three trailing ints are changedFlags,
     * otherChangedFlags and classId in that order.
     */
    public ParamForwardingLambda(String str, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The 1 bit is set before updateChangedFlags, so an otherChangedFlags of 4
                    // becomes 5 and one of 5 stays 5.
                    int a = RecomposeScopeImplKt.updateChangedFlags(this.otherChangedFlags | 1);
                    FiatWalletDetailsScreenKt.TextActionRow(this.text, this.modifier, this.onClick, composer, this.changedFlags, a);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int a2 = RecomposeScopeImplKt.updateChangedFlags(this.otherChangedFlags | 1);
                    MoreScreenContentRestyleKt.MoreMenuItem(this.text, this.modifier, this.onClick, composer, this.changedFlags, a2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Here changedFlags is the one given the 1 bit, while otherChangedFlags goes
                    // through raw as the last argument.
                    int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    AmountTextFieldKt.AmountTextFieldButton(this.text, this.modifier, this.onClick, composer, a3, this.otherChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int a4 = RecomposeScopeImplKt.updateChangedFlags(this.otherChangedFlags | 1);
                    FlowFieldRowComponentKt.FlowFieldRow(this.text, this.modifier, this.onClick, composer2, this.changedFlags, a4);
                    return Unit.INSTANCE;
                }
            case 4:
                // Unlike cases 0 to 3, the int argument is unboxed with intValue and passed on, so
                // a null still throws, and the callee's return value is returned in place of Unit.
                return AnswerInfoDialogKt.f(this.text, this.modifier, this.onClick, this.changedFlags, this.otherChangedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PrivacyPolicyKt.c(this.text, this.modifier, this.onClick, this.changedFlags, this.otherChangedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
