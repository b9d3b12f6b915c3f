/*
 * Zero-argument callback that, every time it is invoked, sends the single
 * SplashEvent.OnRepeatClick instance to the stored event handler and then returns Unit.
 */
package io.zalsarix.feature.splash.impl.presentation.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RepeatClickAction implements Function0 {
    public final Function1 onEvent;

    public RepeatClickAction(Function1 function1) {
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onEvent.invoke(SplashEvent.OnRepeatClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
