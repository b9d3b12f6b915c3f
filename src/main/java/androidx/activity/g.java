/*
 * Carries two objects and an int code into a Runnable whose run() performs one of four deferred
 * deliveries picked by kind. Two of them hand a request code to the activity's result registry,
 * one forwards a DRM event through a dispatcher to its listener, and one passes the code and an
 * object to a DeviceProfileWriter's b field. Casts happen only in run(), so a mismatched kind and
 * argument pair fails there.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

public final class g implements Runnable {
    public final int c;
    // Selects which task run() performs.
    public final int a;
    public final Object d;
    public final Object b;

    /**
     * Kind 0 expects the registry and a SynchronousResult, kind 1 the registry and a
     * SendIntentException, and any other kind except 2 a DeviceProfileWriter and its payload.
     */
    public g(Object first, int code, int kind, Object second) {
        this.a = kind;
        this.b = first;
        this.c = code;
        this.d = second;
    }

    /**
     * Fixes kind 2, storing the dispatcher as first and the listener as second.
     */
    public g(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int code) {
        this.a = 2;
        this.b = eventDispatcher;
        this.d = drmSessionEventListener;
        this.c = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object second = this.d;
        int code = this.c;
        Object first = this.b;
        switch (kind) {
            case 0:
                ActivityResultRegistry activityResultRegistry = (ComponentActivity$activityResultRegistry$1) first;
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) second;
                int registryInit = ComponentActivity$activityResultRegistry$1.j;
                activityResultRegistry.a(code, synchronousResult.a);
                return;
            case 1:
                ActivityResultRegistry senderRegistry = (ComponentActivity$activityResultRegistry$1) first;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) second;
                int senderRegistryInit = ComponentActivity$activityResultRegistry$1.j;
                // Wraps the exception in an Intent with the intent-sender request action and
                // passes it to the registry's b method, with 0 as the second argument.
                senderRegistry.b(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) first;
                ((DrmSessionEventListener) second).O(eventDispatcher.a, eventDispatcher.b, code);
                return;
            default:
                ((DeviceProfileWriter) first).b.b(code, second);
                return;
        }
    }
}
