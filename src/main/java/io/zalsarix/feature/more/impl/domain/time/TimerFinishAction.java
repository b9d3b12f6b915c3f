/*
 * Runs a countdown timer's finish callback and then stores 0 as its last start time, so onFinish
 * always fires before the saved start is reset.
 */
package io.zalsarix.feature.more.impl.domain.time;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerFinishAction implements Function0<Unit> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CountDownTimer timer;

    public /* synthetic */ TimerFinishAction(CountDownTimer timer, int i) {
        this.kind = i;
        this.timer = timer;
    }

    @Override
    public final Unit invoke() {
        // Both branches run the same steps, so the kind has no effect on behaviour.
        switch (this.kind) {
            case 0:
        CountDownTimer timer = this.timer;
        timer.getOnFinish().invoke();
        // The zero is written only after onFinish returns. If onFinish throws, the previous start
        // time stays saved.
        timer.saveLastStartTime(0L);
        return Unit.INSTANCE;
            default:
        CountDownTimer timer2 = this.timer;
        timer2.getOnFinish().invoke();
        timer2.saveLastStartTime(0L);
        return Unit.INSTANCE;
        }
    }
}
