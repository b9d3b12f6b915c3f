/*
 * Serves StompClient.topic both as the filter that keeps frames whose destination header equals
 * the stored destination and as the error handler for that stream. Frames without the header are
 * rejected. On error, the throwable is ignored; only the unsubscribe Completable from e is
 * started, and its outcome is discarded.
 */
package ui.naiksoftware.stomp;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.EmptyCompletableObserver;

import ui.naiksoftware.stomp.dto.StompMessage;

public final class a_2 implements Predicate, Consumer {
    public final StompClient a;
    public final String b;

    public a_2(StompClient client, String destination) {
        this.a = client;
        this.b = destination;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Completable unsubscribe = this.a.e(this.b);
        unsubscribe.getClass();
        unsubscribe.subscribe(new EmptyCompletableObserver());
    }

    @Override
    public boolean test(Object obj) {
        StompMessage stompMessage = (StompMessage) obj;
        this.a.f.getClass();
        String destination = stompMessage.b("destination");
        if (destination == null) {
            return false;
        }
        // Matching is exact string equality on the header.
        return this.b.equals(destination);
    }
}
