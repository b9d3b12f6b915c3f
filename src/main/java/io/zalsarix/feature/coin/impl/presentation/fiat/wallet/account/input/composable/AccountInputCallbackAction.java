/*
 * Builds no-argument click callbacks that share one state holder and one event sink, with classId
 * choosing what a call does. Id 0 sends the String currently held in the state to the sink. Ids 1
 * to 3 first set the state to false and then send a fixed event: DebugEvent.Finish for 1, and
 * MoreEvent.Logout for 2 and 3. Any other id returns Unit without touching the state or the sink.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;

import io.zalsarix.feature.debug.impl.presentation.DebugEvent;
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent;
/* Out of the build (see README): Intercom internal of the default branch (R8-merged SDK code).
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountInputCallbackAction implements Function0 {
    public final int classId;
    public final Function1 onEvent;
    public final MutableState visible;

    /**
     * This two-argument form always gives id 1, the debug finish action. The three-argument form
     * takes the id explicitly.
     */
    public AccountInputCallbackAction(MutableState mutableState, Function1 function1) {
        this.classId = 1;
        this.visible = mutableState;
        this.onEvent = function1;
    }

    public AccountInputCallbackAction(Function1 function1, MutableState mutableState, int classId) {
        this.classId = classId;
        this.onEvent = function1;
        this.visible = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        int id = this.classId;
        MutableState mutableState = this.visible;
        Function1 function1 = this.onEvent;
        switch (id) {
            case 0:
                RoundedCornerShape roundedCornerShape = FieldInputDialogKt.getDialogShape();
                // For id 0 the state must hold a String. The cast throws ClassCastException on any
                // other value type, and the sink is then never called.
                function1.invoke((String) mutableState.getValue());
                unit = Unit.INSTANCE;
                break;
            case 1:
                // The flag is cleared before the event is sent, so anything the sink does already
                // sees the state as false.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(DebugEvent.Finish.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            case 2:
                RoundedCornerShape restyleShape = MoreScreenContentRestyleKt.roundedShape;
                // Keeps the same order as id 1: set the state to false first, then send Logout.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(MoreEvent.Logout.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                // Same effect as id 2: the flag becomes false, then Logout is sent.
                function1.invoke(MoreEvent.Logout.INSTANCE);
                unit = Unit.INSTANCE;
                break;
            /* Out of the build (see README): the default branch calls an Intercom internal (R8-merged SDK code).
            default:
                return SingleChoiceQuestionKt.a(mutableState, function1);
            */
            default:
                // Ids outside 0 to 3 land here and change nothing.
                return Unit.INSTANCE;
        }
        return unit;
    }
}
