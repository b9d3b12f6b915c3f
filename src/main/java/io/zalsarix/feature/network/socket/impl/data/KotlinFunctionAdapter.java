/*
 * Wraps one Kotlin function object so it can serve as an RxJava Consumer, Function, Predicate or
 * BiFunction. Each method casts the stored function to the arity it needs and invokes it, so the
 * wrapped function must match whichever role the caller uses.
 */
package io.zalsarix.feature.network.socket.impl.data;

import io.zalsarix.feature.network.socket.impl.models.Ticket;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KotlinFunctionAdapter
        implements Consumer, Function, Predicate, BiFunction {

    public final kotlin.Function function;

    public KotlinFunctionAdapter(
            kotlin.Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        // Throws ClassCastException unless the stored function is a Function2 returning a Ticket
        // or null.
        return (Ticket) ((Function2) function).invoke(t1, t2);
    }

    @Override
    public Object apply(Object t) {
        // The result must be a Crypto or null, or the cast fails.
        return (Crypto) ((Function1) function).invoke(t);
    }

    @Override
    public boolean test(Object obj) {
        // Unboxing means a null result throws NullPointerException.
        return (boolean) ((Function1) function).invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        ((Function1) function).invoke(obj);
    }
}
