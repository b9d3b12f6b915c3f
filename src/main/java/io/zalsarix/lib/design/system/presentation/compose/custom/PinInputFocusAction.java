/*
 * A no-argument callback that captures a coroutine scope, a focus requester and a keyboard
 * controller at construction. When invoked, it passes the scope, plus a new PinInput block built
 * from the other two, to BuildersKt.c and then returns Unit.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PinInputFocusAction implements Function0 {
    public final CoroutineScope scope;
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public PinInputFocusAction(CoroutineScope coroutineScope, FocusRequester focusRequester, SoftwareKeyboardController softwareKeyboardController) {
        this.scope = coroutineScope;
        this.focusRequester = focusRequester;
        this.keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        FocusRequester focusRequester = this.focusRequester;
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // The block is created afresh on each invocation, so repeated calls each hand over a
        // separate instance that holds the same requester and controller.
        BuildersKt.c(coroutineScope, null, null, new PinInputComponentKt$PinInput$3$5$1$1(focusRequester, softwareKeyboardController, null), 3);
        return Unit.INSTANCE;
    }
}
