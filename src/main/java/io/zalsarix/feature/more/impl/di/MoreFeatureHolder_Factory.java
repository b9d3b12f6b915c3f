/*
 * Builds MoreFeatureHolder instances from two providers, resolving the container and the work
 * manager only when get() is called. Nothing is cached here: each get() returns a new holder, so
 * any single-holder guarantee has to come from whatever wraps this factory.
 */
package io.zalsarix.feature.more.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<WorkManagerProvider> workManagerProvider;

  public MoreFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    this.containerProvider = containerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final Object get() {
    return new MoreFeatureHolder(containerProvider.get(), workManagerProvider.get());
  }
}
