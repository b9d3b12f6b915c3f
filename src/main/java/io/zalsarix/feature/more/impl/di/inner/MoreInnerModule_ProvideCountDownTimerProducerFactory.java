/*
 * Supplies a CountDownTimerProducer built from a new CoroutineTimer and a new TimeProvider, with
 * no inputs. The factory holds no state, so create() hands out one shared instance.
 */
package io.zalsarix.feature.more.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.more.impl.domain.time.CoroutineTimer;
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer;
import io.zalsarix.lib.android.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreInnerModule_ProvideCountDownTimerProducerFactory implements Factory {
  @Override
  public final Object get() {
    // Every call builds a separate timer and time source. The component's DoubleCheck wrapper is
    // what limits this to one producer per component.
    return new CountDownTimerProducer(new CoroutineTimer(), new TimeProvider());
  }

  public static MoreInnerModule_ProvideCountDownTimerProducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  public static final class InstanceHolder {
    public static final MoreInnerModule_ProvideCountDownTimerProducerFactory INSTANCE = new MoreInnerModule_ProvideCountDownTimerProducerFactory();
  }
}
