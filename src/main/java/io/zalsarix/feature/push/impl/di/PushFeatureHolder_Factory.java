/*
 * Dagger factory that builds a new PushFeatureHolder on each get(), passing the current feature
 * container and the application details held by an instance factory.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushFeatureHolder_Factory implements Factory<PushFeatureHolder> {
  public final Provider<FeatureContainer> featureContainerProvider;

  public final InstanceFactory applicationDetailsProvider;

  // Parameters arrive in the reverse order of the holder's constructor; get() passes container
  // first and details second.
  public PushFeatureHolder_Factory(InstanceFactory applicationDetailsProvider,
      Provider<FeatureContainer> featureContainerProvider) {
    this.featureContainerProvider = featureContainerProvider;
    this.applicationDetailsProvider = applicationDetailsProvider;
  }

  @Override
  public PushFeatureHolder get() {
    // The cast is needed because the instance factory is held as a raw type; a value of another
    // type fails here with ClassCastException.
    return new PushFeatureHolder(featureContainerProvider.get(), (ApplicationDetails) applicationDetailsProvider.get());
  }
}
