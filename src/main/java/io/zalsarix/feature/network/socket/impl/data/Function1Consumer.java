/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each item passed to accept goes
 * to the wrapped function and its return value is dropped.
 */
package io.zalsarix.feature.network.socket.impl.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Consumer {

    public final Function1 function;
    public final int kind;

    public Function1Consumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        // Whatever the kind value, the item reaches the same single invoke call.
        switch (kind) {
            case 0:
                function.invoke(o);
                break;
            default:
                function.invoke(o);
        }
    }
}
