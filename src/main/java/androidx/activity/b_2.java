/*
 * Adapts lifecycle events from a LifecycleOwner to one of two static ComponentActivity callbacks,
 * passing the activity along with the owner and event; the kind value fixed at construction picks
 * which one.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class b_2 implements LifecycleEventObserver {
    // Selects which ComponentActivity callback handles the event.
    public final int a;
    public final ComponentActivity b;

    public b_2(ComponentActivity componentActivity, int kind) {
        this.a = kind;
        this.b = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Kind 0 routes to e; every other value routes to f.
        switch (this.a) {
            case 0:
                ComponentActivity.e(this.b, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.f(this.b, lifecycleOwner, event);
                return;
        }
    }
}
