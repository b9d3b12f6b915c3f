/*
 * Builds a ChangePasswordRepositoryImpl around the work manager provider held in an
 * InstanceFactory. Each get() creates a new repository; the component caches one behind
 * DoubleCheck.
 */
package io.zalsarix.feature.more.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.more.impl.data.change.password.ChangePasswordRepositoryImpl;
import io.zalsarix.lib.android.WorkManagerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreInnerModule_ProvideChangePasswordRepositoryFactory implements Factory {
  public final InstanceFactory workManagerProvider;

  public MoreInnerModule_ProvideChangePasswordRepositoryFactory(
      InstanceFactory workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final Object get() {
    // The raw InstanceFactory returns Object, so this cast depends on the component having wrapped
    // a WorkManagerProvider. Any other content would throw ClassCastException here.
    WorkManagerProvider workManager = (WorkManagerProvider) workManagerProvider.get();
    return new ChangePasswordRepositoryImpl(workManager);
  }
}
