/*
 * Dagger factory that builds a PreloginNotificationDelegate from a WorkManagerProvider held in an
 * InstanceFactory. Each get() call makes a new delegate, and all of those delegates share the
 * single wrapped WorkManagerProvider.
 */
package io.zalsarix.feature.splash.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.splash.impl.data.PreloginNotificationDelegate;
import io.zalsarix.lib.android.WorkManagerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashInnerModule_ProvidePreloginNotificationDelegateFactory implements Factory {
  public final InstanceFactory workManagerProvider;

  public SplashInnerModule_ProvidePreloginNotificationDelegateFactory(InstanceFactory workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final Object get() {
    // The cast is needed because the field is a raw InstanceFactory, so a wrapped object of any
    // other type fails here with ClassCastException.
    return new PreloginNotificationDelegate((WorkManagerProvider) workManagerProvider.get());
  }
}
