/*
 * Creates a ToggleFeatureHolder from two providers, one for the feature container and one for the
 * Android Context, and reads both every time get() is called.
 */
package io.zalsarix.feature.toggle.impl.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ToggleFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<Context> contextProvider;

  public ToggleFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<Context> contextProvider) {
    this.containerProvider = containerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here: each call reads both providers and constructs a separate holder, so
    // callers that want a single holder must keep it themselves.
    return new ToggleFeatureHolder(containerProvider.get(), contextProvider.get());
  }
}
