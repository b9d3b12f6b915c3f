/*
 * Pairs a coroutine HandlerContext with one Runnable, so that disposing the handle removes that
 * Runnable from the context's Android Handler.
 */
package app.dispatch.android;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable block;

    public HandlerDisposable(HandlerContext handlerContext, Runnable block) {
        this.handlerContext = handlerContext;
        this.block = block;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        Runnable t = this.block;
        // Handler.removeCallbacks drops every pending post of this exact Runnable instance; a run
        // that has already happened is unaffected.
        handlerContext.handler.removeCallbacks(t);
    }
}
