/*
 * Creates a LanguageFeatureHolder from a container provider and a context provider.
 */
package io.zalsarix.feature.language.impl.di;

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
public final class LanguageFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<Context> contextProvider;

  public LanguageFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<Context> contextProvider) {
    this.containerProvider = containerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Each call reads both providers again and returns a new holder. Nothing is cached here, so a
    // caller that needs one shared holder must keep it itself.
    return new LanguageFeatureHolder(containerProvider.get(), contextProvider.get());
  }
}
