package ui.naiksoftware.stomp;

import app.compose.screens.CleanupAction;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import io.zalsarix.feature.remote.service.impl.data.CallbackDispatcher;
import io.zalsarix.feature.user.impl.domain.PreloginFinishAction;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.completable.CompletableConcatArray;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

import ui.naiksoftware.stomp.dto.LifecycleEvent;
import ui.naiksoftware.stomp.dto.StompHeader;
import ui.naiksoftware.stomp.dto.StompMessage;
import ui.naiksoftware.stomp.pathmatcher.SimplePathMatcher;
import ui.naiksoftware.stomp.provider.ConnectionProvider;

public class StompClient {
    public BehaviorSubject<Boolean> d;
    public final ConnectionProvider a;
    public LambdaObserver g;
    public final PublishSubject<LifecycleEvent> i;
    public LambdaObserver h;
    public ConcurrentHashMap<String, String> b;
    public final SimplePathMatcher f;
    public final HeartBeatTask j;
    public final ConcurrentHashMap<String, Flowable<StompMessage>> e;
    public final String k;
    public PublishSubject<StompMessage> c;

    public StompClient(@NonNull ConnectionProvider connectionProvider, @NonNull String url) {
        this.a = connectionProvider;
        this.k = url;
        this.e = new ConcurrentHashMap<>();
        this.i = new PublishSubject<>();
        this.f = new SimplePathMatcher();
        new CallbackDispatcher(this, 22);
        new CallbackDispatcher(this, 25);
        HeartBeatTask heartBeatTask = new HeartBeatTask();
        // A new client starts with no heart-beat seen.
        heartBeatTask.a = 0L;
        this.j = heartBeatTask;
    }

    /**
     * Disconnect: reset heart-beat time, dispose both observers if present, then run the provider
     * cleanup. The cleanup result goes to the completion action or the error consumer, never to a
     * thrown exception.
     */
    @SuppressLint({"CheckResult"})
    public final void a() {
        HeartBeatTask heartBeatTask = this.j;
        heartBeatTask.getClass();
        // Resetting to 0 means the next connection starts with no heart-beat recorded.
        heartBeatTask.a = 0L;
        LambdaObserver lambdaObserver = this.g;
        if (lambdaObserver != null) {
            DisposableHelper.a(lambdaObserver);
        }
        LambdaObserver lambdaObserver2 = this.h;
        if (lambdaObserver2 != null) {
            DisposableHelper.a(lambdaObserver2);
        }
        CompletableFromAction f = new CompletableFromAction(new CleanupAction(this.a, 3));
        // The finally action on this client runs whether the provider cleanup succeeds or fails.
        new CompletableDoFinally(f, new CleanupAction(this, 12)).i(new PreloginFinishAction(1), new CallbackDispatcher(26));
    }

    /**
     * Synchronized so concurrent callers share one subject. A fresh subject starts at false, so
     * new subscribers first see the disconnected state.
     */
    public final synchronized BehaviorSubject<Boolean> b() {
        BehaviorSubject<Boolean> behaviorSubject = this.d;
        // Recreate the connection-state subject once the previous one has terminated.
        if (behaviorSubject == null || NotificationLite.g(behaviorSubject.a.get())) {
            Boolean defaultValue = Boolean.FALSE;
            BehaviorSubject<Boolean> subject = new BehaviorSubject<>();
            AtomicReference reference = subject.a;
            ObjectHelper.b(defaultValue, "defaultValue is null");
            reference.lazySet(defaultValue);
            this.d = subject;
        }
        return this.d;
    }

    public final synchronized PublishSubject<StompMessage> c() {
        PublishSubject<StompMessage> publishSubject = this.c;
        // Only a subject that completed without an error is replaced; an errored subject is
        // returned as is.
        if (publishSubject == null || (publishSubject.a.get() == PublishSubject.c && publishSubject.b == null)) {
            this.c = new PublishSubject<>();
        }
        return this.c;
    }

    /**
     * The frame text is built now, but the provider send inside the callable runs only when the
     * result is subscribed. If the state subject completes before any value passes the filter, the
     * wait ends empty and the send still runs.
     */
    public final CompletableConcatArray d(@NonNull StompMessage stompMessage) {
        String frame = stompMessage.a();
        CompletableFromCallable f = new CompletableFromCallable(new com.google.common.cache.a_2(5, this.a, frame));
        BehaviorSubject<Boolean> connectedSubject = b();
        CallbackDispatcher connectedFilter = new CallbackDispatcher(24);
        connectedSubject.getClass();
        // Send the frame only after the connection state has passed the filter once.
        ObservableFilter filter = new ObservableFilter(connectedSubject, connectedFilter);
        ObservableElementAtMaybe maybe = new ObservableElementAtMaybe(filter);
        CompletableSource[] sources = {new MaybeIgnoreElementCompletable(maybe), f};
        return new CompletableConcatArray(sources);
    }

    /**
     * The cached stream for the path is dropped even when no subscription id exists. Unknown paths
     * complete at once without sending.
     */
    public final Completable e(String str) {
        this.e.remove(str);
        String str2 = this.b.get(str);
        if (str2 == null) {
            return CompletableEmpty.a;
        }
        // The id is removed before sending, so a repeated call for the same path completes empty.
        this.b.remove(str);
        Timber.Forest forest = Timber.a;
        forest.k("StompClient");
        forest.a("Unsubscribe path: " + str + " id: " + str2);
        CompletableConcatArray unsubscribe = d(new StompMessage("UNSUBSCRIBE", Collections.singletonList(new StompHeader("id", str2)), null));
        Predicate<Object> predicate = Functions.f;
        ObjectHelper.b(predicate, "predicate is null");
        // Send errors matching the predicate become normal completion, so callers never see them.
        return new CompletableOnErrorComplete(unsubscribe, predicate);
    }
}
