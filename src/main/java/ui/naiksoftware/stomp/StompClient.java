/*
 * Runs a STOMP session over a ConnectionProvider. connect opens the socket, handles its lifecycle
 * events and parses raw messages into frames. d builds outgoing frames that wait for the connected
 * state before they are sent, and topic uses d for SUBSCRIBE. Connection state lives in the
 * BehaviorSubject d and incoming frames fan out through the PublishSubject c. b() and c() recreate
 * these subjects after they terminate, so code should read them through those methods.
 * Per-destination shared streams are cached in e and subscription ids in b, and disconnecting
 * clears both maps.
 */
package ui.naiksoftware.stomp;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.EmptyCompletableObserver;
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
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

import ui.naiksoftware.stomp.dto.LifecycleEvent;
import ui.naiksoftware.stomp.dto.StompHeader;
import ui.naiksoftware.stomp.dto.StompMessage;
import ui.naiksoftware.stomp.pathmatcher.SimplePathMatcher;
import ui.naiksoftware.stomp.provider.ConnectionProvider;

public class StompClient {
    /**
     * This starts false and becomes true only when a CONNECTED frame arrives. It is completed on
     * disconnect.
     */
    public BehaviorSubject<Boolean> d;
    public final ConnectionProvider a;
    /**
     * g and h observe the provider's lifecycle events and its parsed messages. Each is disposed
     * before connect replaces it, and again in a().
     */
    public LambdaObserver g;
    public final PublishSubject<LifecycleEvent> i;
    public LambdaObserver h;
    /**
     * Maps each destination to its subscription id. topic writes it and e removes it, using the id
     * to build the UNSUBSCRIBE frame.
     */
    public ConcurrentHashMap<String, String> b;
    public final SimplePathMatcher f;
    public final HeartBeatTask j;
    /**
     * Maps each destination to its shared stream, so repeated topic calls for one destination
     * reuse one SUBSCRIBE.
     */
    public final ConcurrentHashMap<String, Flowable<StompMessage>> e;
    public final String k;
    public PublishSubject<StompMessage> c;

    public StompClient(@NonNull ConnectionProvider connectionProvider, @NonNull String url) {
        this.a = connectionProvider;
        this.k = url;
        this.e = new ConcurrentHashMap<>();
        this.b = new ConcurrentHashMap<>();
        this.i = PublishSubject.create();
        this.f = new SimplePathMatcher();
        HeartBeatTask heartBeatTask = new HeartBeatTask();
        heartBeatTask.a = 0L;
        this.j = heartBeatTask;
    }

    @SuppressLint({"CheckResult"})
    public final void a() {
        HeartBeatTask heartBeatTask = this.j;
        heartBeatTask.getClass();
        heartBeatTask.a = 0L;
        LambdaObserver lambdaObserver = this.g;
        if (lambdaObserver != null) {
            DisposableHelper.dispose(lambdaObserver);
        }
        LambdaObserver lambdaObserver2 = this.h;
        if (lambdaObserver2 != null) {
            DisposableHelper.dispose(lambdaObserver2);
        }
        CompletableFromAction f = new CompletableFromAction(this.a::rawDisconnect);
        new CompletableDoFinally(f, this::disconnected).subscribe(Functions.EMPTY_ACTION, t -> Timber.tag("StompClient").d(t, "Disconnect error"));
    }

    /**
     * Synchronized so concurrent callers share one subject. A fresh subject starts at FALSE, so
     * after a disconnect the client reads as not connected until the next CONNECTED frame.
     */
    public final synchronized BehaviorSubject<Boolean> b() {
        BehaviorSubject<Boolean> behaviorSubject = this.d;
        // Recreate the connection-state subject once the previous one has terminated.
        if (behaviorSubject == null || behaviorSubject.hasComplete() || behaviorSubject.hasThrowable()) {
            Boolean defaultValue = Boolean.FALSE;
            BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(defaultValue);
            this.d = subject;
        }
        return this.d;
    }

    public final synchronized PublishSubject<StompMessage> c() {
        PublishSubject<StompMessage> publishSubject = this.c;
        // Unlike b(), only completion triggers a new subject here; a subject that ended with an
        // error is returned as it is.
        if (publishSubject == null || publishSubject.hasComplete()) {
            this.c = PublishSubject.create();
        }
        return this.c;
    }

    /**
     * The frame text is built at once, but nothing is sent until the result is subscribed. Because
     * a BehaviorSubject replays its latest value, a client that is already connected sends at
     * once. The subject is taken from b() when the Completable is built, not when it is
     * subscribed.
     */
    public final CompletableConcatArray d(@NonNull StompMessage stompMessage) {
        String frame = stompMessage.a();
        CompletableFromCallable f = new CompletableFromCallable(() -> { this.a.rawSend(frame); return frame; });
        BehaviorSubject<Boolean> connectedSubject = b();
        Predicate<Boolean> connectedFilter = connected -> connected;
        connectedSubject.getClass();
        // Send the frame only after the connection state has passed the filter once.
        ObservableFilter filter = new ObservableFilter<>(connectedSubject, connectedFilter);
        ObservableElementAtMaybe maybe = new ObservableElementAtMaybe<>(filter, 0L);
        CompletableSource[] sources = {new MaybeIgnoreElementCompletable(maybe), f};
        return new CompletableConcatArray(sources);
    }

    /**
     * The cached stream is dropped in every case. An UNSUBSCRIBE frame with the stored id is sent
     * only if an id exists; otherwise an already completed Completable is returned.
     */
    public final Completable e(String str) {
        this.e.remove(str);
        String str2 = this.b.get(str);
        if (str2 == null) {
            return CompletableEmpty.INSTANCE;
        }
        this.b.remove(str);
        Timber.Forest forest = Timber.Forest;
        forest.tag("StompClient");
        forest.d("Unsubscribe path: " + str + " id: " + str2);
        CompletableConcatArray unsubscribe = d(new StompMessage("UNSUBSCRIBE", Collections.singletonList(new StompHeader("id", str2)), null));
        // An always-true predicate turns any send error into normal completion.
        Predicate<Object> predicate = Functions.alwaysTrue();
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return new CompletableOnErrorComplete(unsubscribe, predicate);
    }

    /**
     * Opens the socket unless connected. OPENED sends the CONNECT frame and is published; a CONNECTED
     * frame marks the client connected; CLOSED ends both streams. Server heart-beats are dropped.
     */
    public final void connect() {
        // getValue() is never null here, because b() returns a subject created with FALSE in place
        // of one that has completed.
        if (b().getValue()) {
            return;
        }
        LambdaObserver lifecycleObserver = this.g;
        if (lifecycleObserver != null) {
            DisposableHelper.dispose(lifecycleObserver);
        }
        LambdaObserver messageObserver = this.h;
        if (messageObserver != null) {
            DisposableHelper.dispose(messageObserver);
        }
        this.g = new LambdaObserver<LifecycleEvent>(event -> {
            switch (event.getType()) {
                case OPENED:
                    // CONNECT offers versions 1.1 and 1.2 and heart-beat 0,0. The OPENED event is
                    // republished only after this frame is sent.
                    this.a.rawSend(new StompMessage("CONNECT", Arrays.asList(new StompHeader("accept-version", "1.1,1.2"), new StompHeader("heart-beat", "0,0")), null).a());
                    Timber.tag("StompClient").d("Publish open");
                    this.i.onNext(event);
                    break;
                case CLOSED:
                    // CLOSED is not forwarded here; disconnected publishes its own CLOSED event
                    // after ending both subjects.
                    disconnected();
                    break;
                default:
                    this.i.onNext(event);
                    break;
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Both observers are attached before createWebSocketConnection runs at the end, so events
        // and messages it produces find a subscriber.
        this.a.getLifecycleEvents().subscribe(this.g);
        this.h = new LambdaObserver<StompMessage>(message -> {
            if ("CONNECTED".equals(message.a)) {
                // Setting the state to true releases every Completable from d that is waiting for
                // a connection.
                b().onNext(Boolean.TRUE);
            }
            c().onNext(message);
        }, t -> Timber.tag("StompClient").d(t, "Error parsing message"), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // A parse failure reaches h's error handler, which logs it, and ends this subscription.
        this.a.getMessages().map(StompMessage::from).filter(this.j::b).subscribe(this.h);
        this.a.createWebSocketConnection(this.k);
    }

    /** Lifecycle events of the connection, from the next one on. */
    public final Flowable<LifecycleEvent> lifecycle() {
        // BUFFER keeps events for slow subscribers. Because the source is a PublishSubject, events
        // emitted before a subscriber arrives are not replayed.
        return this.i.toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * Frames for one destination, shared by all its subscribers. The SUBSCRIBE frame goes out once
     * connected; cancelling the last subscriber unsubscribes.
     */
    public final Flowable<StompMessage> topic(String destination) {
        Flowable<StompMessage> stream = this.e.get(destination);
        if (stream == null) {
            // The random id is stored before the frame is sent, so e can later find it for
            // UNSUBSCRIBE.
            String id = UUID.randomUUID().toString();
            this.b.put(destination, id);
            Completable subscribe = d(new StompMessage("SUBSCRIBE", Arrays.asList(new StompHeader("id", id), new StompHeader("destination", destination)), null));
            a_2 matcher = new a_2(this, destination);
            // The SUBSCRIBE Completable runs first, then frames from c() whose destination
            // matches. An error triggers the matcher's unsubscribe, and cancelling the last shared
            // subscriber triggers e. After a disconnect, the subject captured here completes and
            // the map is cleared, so the next topic call builds a new stream.
            stream = subscribe.andThen(c().filter(matcher).toFlowable(BackpressureStrategy.BUFFER))
                    .doOnError(matcher)
                    .doOnCancel(() -> e(destination).subscribe(new EmptyCompletableObserver()))
                    .share();
            this.e.put(destination, stream);
        }
        return stream;
    }

    /** Runs after the socket is gone: subscriptions are forgotten, both streams end, then CLOSED is published. */
    private void disconnected() {
        Timber.tag("StompClient").d("Stomp disconnected");
        this.e.clear();
        this.b.clear();
        // Completing the state subject makes the next b() call create a fresh one holding FALSE.
        b().onComplete();
        c().onComplete();
        this.i.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }
}
