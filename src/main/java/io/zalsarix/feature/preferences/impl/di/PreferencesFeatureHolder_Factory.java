/*
 * Dagger factory that builds a new PreferencesFeatureHolder on each get(), reading the feature
 * container from its provider at that moment.
 */
package io.zalsarix.feature.preferences.impl.di;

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
    "KotlinInternalInJava"
})
public final class PreferencesFeatureHolder_Factory implements Factory<PreferencesFeatureHolder> {
  public final Provider<FeatureContainer> featureContainerProvider;

  public PreferencesFeatureHolder_Factory(Provider<FeatureContainer> featureContainerProvider) {
    this.featureContainerProvider = featureContainerProvider;
  }

  @Override
  public PreferencesFeatureHolder get() {
    // Nothing here caches the result, so each call yields a distinct holder with the container
    // current at call time.
    return new PreferencesFeatureHolder(featureContainerProvider.get());
  }
}
