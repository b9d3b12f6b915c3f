/*
 * Adapts a Kotlin function to the platform back-invoked callback, invoking it each time the system
 * delivers a back event.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class l implements OnBackInvokedCallback {
    public final Function0 a;

    public l(Function0 function0) {
        this.a = function0;
    }

    public final void onBackInvoked() {
        OnBackPressedDispatcher.Api33Impl api33Impl = OnBackPressedDispatcher.Api33Impl.INSTANCE;
        this.a.invoke();
    }
}
