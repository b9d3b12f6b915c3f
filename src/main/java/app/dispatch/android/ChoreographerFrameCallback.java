/*
 * Supplies a Choreographer frame callback whose doFrame ignores the frame time, reads one static
 * field each from the Android handler dispatcher, the Dispatchers holder and the main dispatcher
 * loader, and then throws a NullPointerException instead of returning.
 */
package app.dispatch.android;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // Reading these fields forces their classes to initialise before the frame path fails.
        int handlerValue = HandlerDispatcherKt.a;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        throw null;
    }
}
