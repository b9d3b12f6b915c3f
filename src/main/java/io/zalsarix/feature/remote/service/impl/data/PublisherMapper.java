/*
 * Adapts a Kotlin one-argument function into an RxJava Function whose result must be a Reactive
 * Streams Publisher, so it can be passed to operators that expect a Publisher-producing function.
 * The constructor fixes both the wrapped function and a kind number, and apply forwards each input
 * to the wrapped function and casts what comes back.
 */
package io.zalsarix.feature.remote.service.impl.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class PublisherMapper implements Function {
   /**
    * Wrapped function; called once per apply with the input item unchanged.
    */
   public final Function1 mapper;
   /**
    * Only selects a branch in apply; every branch, including default for values outside 0 to 28,
    * runs the same call and cast, so kind does not change the result.
    */
   public final int kind;
   public PublisherMapper(Function1 mapper,int index) {
      kind = index;
      this.mapper = mapper;

   }

   @Override
   public final Object apply(Object o) {
      switch (kind) {
         case 0:
            // A result that is not a Publisher throws ClassCastException here; a null result
            // passes the cast unchanged.
            return (Publisher) mapper.invoke(o);
         case 1:
            return (Publisher) mapper.invoke(o);
         case 2:
            return (Publisher) mapper.invoke(o);
         case 3:
            return (Publisher) mapper.invoke(o);
         case 4:
            return (Publisher) mapper.invoke(o);
         case 5:
            return (Publisher) mapper.invoke(o);
         case 6:
            return (Publisher) mapper.invoke(o);
         case 7:
            return (Publisher) mapper.invoke(o);
         case 8:
            return (Publisher) mapper.invoke(o);
         case 9:
            return (Publisher) mapper.invoke(o);
         case 10:
            return (Publisher) mapper.invoke(o);
         case 11:
            return (Publisher) mapper.invoke(o);
         case 12:
            return (Publisher) mapper.invoke(o);
         case 13:
            return (Publisher) mapper.invoke(o);
         case 14:
            return (Publisher) mapper.invoke(o);
         case 15:
            return (Publisher) mapper.invoke(o);
         case 16:
            return (Publisher) mapper.invoke(o);
         case 17:
            return (Publisher) mapper.invoke(o);
         case 18:
            return (Publisher) mapper.invoke(o);
         case 19:
            return (Publisher) mapper.invoke(o);
         case 20:
            return (Publisher) mapper.invoke(o);
         case 21:
            return (Publisher) mapper.invoke(o);
         case 22:
            return (Publisher) mapper.invoke(o);
         case 23:
            return (Publisher) mapper.invoke(o);
         case 24:
            return (Publisher) mapper.invoke(o);
         case 25:
            return (Publisher) mapper.invoke(o);
         case 26:
            return (Publisher) mapper.invoke(o);
         case 27:
            return (Publisher) mapper.invoke(o);
         case 28:
            return (Publisher) mapper.invoke(o);
         default:
            return (Publisher) mapper.invoke(o);
      }
   }
}
