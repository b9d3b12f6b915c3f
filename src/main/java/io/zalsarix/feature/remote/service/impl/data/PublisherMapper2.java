/*
 * Wraps a Kotlin Function1 as an RxJava Function whose result is cast to a reactive-streams
 * Publisher. Every classId branch performs the same invoke and cast, so the int stored at
 * construction has no effect on what apply returns.
 */
package io.zalsarix.feature.remote.service.impl.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class PublisherMapper2 implements Function {
    public final int classId;
    /**
     * Function whose output becomes the Publisher; it must return a Publisher or null, otherwise
     * the cast in apply throws ClassCastException.
     */
    public final Function1 function;

    public PublisherMapper2(Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    /**
     * Invokes the wrapped function once per item; anything it throws leaves apply unchanged and
     * reaches the RxJava stream as an error.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Publisher) this.function.invoke(obj);
            }
            case 1: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Publisher) this.function.invoke(obj);
            }
            case 2: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Publisher) this.function.invoke(obj);
            }
            case 3: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Publisher) this.function.invoke(obj);
            }
            case 4: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Publisher) this.function.invoke(obj);
            }
            case 5: {
                int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                return (Publisher) this.function.invoke(obj);
            }
            case 6: {
                int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                return (Publisher) this.function.invoke(obj);
            }
            default: {
                int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                return (Publisher) this.function.invoke(obj);
            }
        }
    }
}
