/*
 * Creates a new AnalyticsFeatureHolder on each get() call. The container and context are read from
 * their providers at that moment, not when the factory is constructed.
 */
package io.zalsarix.feature.analytics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<Context> contextProvider;

  public AnalyticsFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<Context> contextProvider) {
    this.containerProvider = containerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // There is no caching here, so two calls produce two distinct holders, each able to build its
    // own analytics graph.
    return new AnalyticsFeatureHolder(containerProvider.get(), contextProvider.get());
  }
}
