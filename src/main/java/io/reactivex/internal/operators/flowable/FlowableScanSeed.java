/*
 * Subscriber side of a seeded scan over a Flowable, in which ScanSeedSubscriber is both the
 * subscriber to the upstream and the Subscription handed downstream. The volatile flag a records
 * that a terminal event has arrived, so later onNext, onError or onComplete calls are dropped or
 * rerouted. In a() and cancel, the inherited AtomicInteger acts as a work counter: only the call
 * that moves it from zero continues past the check.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

/**
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    @Override
    public final void m(FlowableSubscriber subscriber) {
        // Any Throwable raised here goes to the subscriber through EmptySubscription.error, which
        // calls onSubscribe with an empty subscription and then onError, instead of escaping m.
        try {
            throw null;
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.error(e, subscriber);
            return;
        }
    }

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -1776795561228106469L;

        public Subscription b;

        public volatile boolean a;

        public final void a() {
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public void cancel() {
            // Upstream is cancelled at once, whether or not this call wins the counter.
            b.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate accepts s only while b is still unset, so a second onSubscribe cannot
            // replace the first subscription.
            if (SubscriptionHelper.validate(this.b, s)) {
                this.b = s;
                throw null;
            }
        }

        @Override
        public void onNext(T t) {
            if (a) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                // A failure in this step cancels upstream first and then ends the stream through
                // onError, which sets a so that any later onNext is dropped.
                Exceptions.a(e);
                b.cancel();
                onError(e);
                return;
            }
        }

        @Override
        public void onError(Throwable t) {
            // A stream terminates only once, so a second error goes to RxJavaPlugins.onError
            // rather than being lost.
            if (a) {
                RxJavaPlugins.onError(t);
                return;
            }
            a = true;
            a();
        }

        @Override
        public void onComplete() {
            if (a) {
                return;
            }
            a = true;
            a();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                throw null;
            }
        }

        public ScanSeedSubscriber() {
            throw null;
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }

}
