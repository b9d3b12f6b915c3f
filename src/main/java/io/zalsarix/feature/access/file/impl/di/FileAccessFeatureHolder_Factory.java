/*
 * Dagger factory that builds a new FileAccessFeatureHolder on every get, pulling the container and
 * the Context from its two providers at that moment.
 */
package io.zalsarix.feature.access.file.impl.di;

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
public final class FileAccessFeatureHolder_Factory implements Factory<FileAccessFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<Context> contextProvider;

  public FileAccessFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<Context> contextProvider) {
    this.containerProvider = containerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final FileAccessFeatureHolder get() {
    // Nothing is cached here: each call resolves both providers afresh, so any sharing depends on
    // how this factory is wrapped.
    return new FileAccessFeatureHolder(containerProvider.get(), contextProvider.get());
  }
}
