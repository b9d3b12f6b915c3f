package io.zalsarix.feature.network.impl.repeater;

import android.util.Pair;

import io.zalsarix.exception.RestException;

import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class RequestRepeaterImpl implements RequestRepeater {
    @Override
    public final Flowable<?> retryPolicy(Flowable<? extends Throwable> errors) {
        // Each error is zipped with an attempt number from 1 to 2, then every pair is flat-mapped
        final Flowable<?> currentFlowable =
                Flowable.zip(errors, Flowable.range(1, 2), (e, n) -> new Pair<Throwable, Integer>(e, n))
                        .flatMap(RequestRepeaterImpl::retryOrFail);

        // Because the range completes after two values, this stream ends once the second error has
        // been paired.
        return currentFlowable;
    }

    // A second failure or a RestException (the server answered) ends the retries; any other
    // first failure is retried after one second.
    private static Flowable<Long> retryOrFail(Pair<Throwable, Integer> pair) {
        if (pair.second > 1 || pair.first instanceof RestException) {
            return Flowable.error(pair.first);
        }
        return Flowable.timer(1000L, TimeUnit.MILLISECONDS);
    }
}
