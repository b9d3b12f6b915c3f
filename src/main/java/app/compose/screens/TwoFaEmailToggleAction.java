/*
 * Bundles three separate click handlers as Function0 objects, with the kind fixed by which
 * constructor is called. Kind 0 resets the email model held in a MutableState, then reports the
 * inverted enabled flag along with the email read from a second state. Kind 1 stores a new
 * ExposedDropdownMenuAnchorType built from a string and reports the inverted flag. Any other kind
 * passes its stored arguments to a BlockViewKt function and returns that result.
 */
package app.compose.screens;

import androidx.compose.material3.ExposedDropdownMenuAnchorType;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel;
import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaEmailToggleAction implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object stateHolder;
    public final Object text;
    public final Function callback;
    public final boolean enabled;

    /**
     * Kind 0: text holds the MutableState the email is read from, not a string.
     */
    public TwoFaEmailToggleAction(MutableState mutableState, Function2 function2, boolean z, MutableState mutableState2) {
        this.kind = 0;
        this.stateHolder = mutableState;
        this.callback = function2;
        this.enabled = z;
        this.text = mutableState2;
    }

    /**
     * Kind 2: stateHolder holds a Function1 and text a Block, and both are passed through
     * unchanged.
     */
    public TwoFaEmailToggleAction(boolean z, Function1 function1, Block block, Function0 function0) {
        this.kind = 2;
        this.enabled = z;
        this.stateHolder = function1;
        this.text = block;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState stateHolder = (MutableState) this.stateHolder;
                Function2 function2 = (Function2) this.callback;
                State state = (MutableState) this.text;
                // The model is replaced before the callback runs, so anything the callback reads
                // from this state already sees the copy. With enabled true, the callback receives
                // FALSE as its first argument.
                stateHolder.setValue(TwoFaEmailModel.copy$default((TwoFaEmailModel) stateHolder.getValue(), null, false, null, false, false, false, 111));
                function2.invoke(Boolean.valueOf(!enabled), ((TwoFaEmailModel) state.getValue()).email);
                return Unit.a;
            case 1:
                MutableState stateHolder2 = (MutableState) this.stateHolder;
                String text = (String) this.text;
                Function1 callback = (Function1) this.callback;
                stateHolder2.setValue(new ExposedDropdownMenuAnchorType(text));
                // Passes the negation of enabled, so a stored true is reported as FALSE.
                callback.invoke(Boolean.valueOf(!enabled));
                return Unit.a;
            default:
                return BlockViewKt.d(enabled, (Function1) this.stateHolder, (Block) this.text, (Function0) this.callback);
        }
    }

    /**
     * Kind 1: text holds the String used to build the anchor type.
     */
    public TwoFaEmailToggleAction(MutableState mutableState, String str, Function1 function1, boolean z) {
        this.kind = 1;
        this.stateHolder = mutableState;
        this.text = str;
        this.callback = function1;
        this.enabled = z;
    }
}
