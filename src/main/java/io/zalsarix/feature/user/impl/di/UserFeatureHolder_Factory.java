/*
 * Dagger factory that builds a new UserFeatureHolder on every get(), reading the FeatureContainer
 * from the injected provider at that moment; it caches neither the holder nor the container.
 */
package io.zalsarix.feature.user.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserFeatureHolder_Factory implements Factory<UserFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  public UserFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public UserFeatureHolder get() {
    return new UserFeatureHolder(containerProvider.get());
  }
}
