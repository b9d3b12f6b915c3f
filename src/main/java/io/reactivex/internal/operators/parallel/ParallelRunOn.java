/*
 * Per-rail subscribers that run each rail of a ParallelFlowable on a scheduler worker.
 * BaseRunOnSubscriber holds the state shared by the plain and conditional variants, and each
 * variant adds its own onSubscribe and run. The upstream Subscription a is stored once in
 * onSubscribe, d marks cancellation, and b marks that a terminal event arrived, with any error
 * kept in c. request, onError and onComplete increment the inherited AtomicInteger, and only the
 * call that moves it from zero proceeds past the check.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

/**
 * @param <T> the value type
 */
public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    public abstract static class BaseRunOnSubscriber<T>
    extends AtomicInteger
    implements FlowableSubscriber<T>, Subscription, Runnable {

        private static final long serialVersionUID = 9222303586456402150L;

        public Subscription a;

        public volatile boolean d;

        public volatile boolean b;
        public Throwable c;

        public int e;

        @Override
        public final void cancel() {
            // The d check makes cancel idempotent: upstream is cancelled on the first call only.
            if (!d) {
                d = true;

                a.cancel();

                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // validate rejects zero and negative amounts and reports them to RxJavaPlugins instead
            // of throwing.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);

                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final void onNext(T t) {
            // Values arriving after a terminal event are dropped.
            if (b) {
                return;
            }
            throw null;
        }

        @Override
        public final void onError(Throwable t) {
            // The stream can terminate only once, so an error arriving after b is set goes to
            // RxJavaPlugins.onError.
            if (b) {
                RxJavaPlugins.onError(t);
                return;
            }

            // c is written before the volatile b, so any thread that reads b as true also sees the
            // stored error.
            c = t;
            b = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onComplete() {
            // A repeated completion, or a completion after an error, is ignored.
            if (!b) {
                b = true;
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {
        private static final long serialVersionUID = 1075119423897941642L;

        @Override
        public void run() {
            throw null;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate accepts s only while a is still unset, so a duplicate onSubscribe cannot
            // replace the first upstream.
            if (SubscriptionHelper.validate(this.a, s)) {
                this.a = s;

                throw null;
            }
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {
        private static final long serialVersionUID = 1075119423897941642L;

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.a, s)) {
                this.a = s;

                throw null;
            }
        }

        @Override
        public void run() {
            throw null;
        }
    }

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {

        public MultiWorkerCallback() {
            throw null;
        }
    }
}
