/*
 * Click action that opens the e-mail or Google Authenticator setup screen, unless the loaded
 * two-factor type blocks it, in which case it sets dialogState to true. type selects the target at
 * construction, while state supplies the current MainTwoFaModel read at click time. A click before
 * any load therefore sees a null type and always navigates.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateTwoFaAction implements Function0 {
    // 0 opens the e-mail setup, any other value the Google Authenticator setup
    public final int type;
    public final Context context;
    public final State state;
    public final MutableState dialogState;

    public NavigateTwoFaAction(Context context, State state, MutableState mutableState, int type) {
        this.type = type;
        this.context = context;
        this.state = state;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.dialogState;
        State state = this.state;
        Context context = this.context;
        switch (this.type) {
            case 0: {
                // another enabled type blocks the setup and raises the dialog instead
                Integer enabledType = ((MainTwoFaModel) state.getValue()).type;
                // E-mail setup is blocked when type is 3 or 1; null, 0 (nothing enabled) and 2
                // open TwoFaEmailActivity. For example, type 2 starts the e-mail screen here but
                // raises the dialog in the Google branch.
                if (enabledType == null || enabledType.intValue() != 3) {
                    Integer currentType = ((MainTwoFaModel) state.getValue()).type;
                    if (currentType == null || currentType.intValue() != 1) {
                        TwoFaEmailActivity.Companion companion = TwoFaEmailActivity.Companion;
                        context.startActivity(new Intent(context, TwoFaEmailActivity.class));
                    } else {
                        // Type 1 blocks both branches.
                        mutableState.setValue(true);
                    }
                } else {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer enabledType = ((MainTwoFaModel) state.getValue()).type;
                // Google setup is blocked for type 2 or 1; any other value, including 3 and null,
                // starts TwoFaGoogleActivity.
                if (enabledType == null || enabledType.intValue() != 2) {
                    Integer currentType = ((MainTwoFaModel) state.getValue()).type;
                    if (currentType == null || currentType.intValue() != 1) {
                        TwoFaGoogleActivity.Companion companion = TwoFaGoogleActivity.Companion;
                        // The plain Intent carries no extras or flags.
                        context.startActivity(new Intent(context, TwoFaGoogleActivity.class));
                    } else {
                        mutableState.setValue(true);
                    }
                } else {
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
