package io.zalsarix.feature.network.impl.repeater;

import com.google.firebase.sessions.a_2;

import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.reactivex.Flowable;

public class RequestRepeaterImpl implements RequestRepeater {
    @Override
    public final Flowable<?> repeatWhen(Flowable<? extends Throwable> errors) {
        // Each error is zipped with an attempt number from 1 to 2, then every pair is flat-mapped
        final Flowable<?> currentFlowable =
                Flowable.zip(errors, Flowable.range(1, 2), new a_2(26))
                        .flatMap(new a_2(27));

        // Because the range completes after two values, this stream ends once the second error has
        // been paired.
        return currentFlowable;
    }
}
