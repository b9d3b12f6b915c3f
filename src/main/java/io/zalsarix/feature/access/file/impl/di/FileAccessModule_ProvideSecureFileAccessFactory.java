/*
 * Dagger factory that builds a new SecureFileAccessImpl on every get from whatever Context its
 * provider yields; FileAccessFeatureHolder wraps it in DoubleCheck so that one instance is shared
 * per component.
 */
package io.zalsarix.feature.access.file.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess;
import io.zalsarix.feature.access.file.impl.data.access.SecureFileAccessImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileAccessModule_ProvideSecureFileAccessFactory implements Factory<SecureFileAccess> {
  public final Provider<Context> contextProvider;

  public FileAccessModule_ProvideSecureFileAccessFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final SecureFileAccess get() {
    // The provider is typed as Provider<Context>, so its value needs no cast.
    return new SecureFileAccessImpl(contextProvider.get());
  }
}
