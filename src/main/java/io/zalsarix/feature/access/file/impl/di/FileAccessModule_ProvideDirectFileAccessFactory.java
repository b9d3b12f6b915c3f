/*
 * Dagger factory that builds a new DirectFileAccessImpl on every get from the Context held in an
 * InstanceFactory.
 */
package io.zalsarix.feature.access.file.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess;
import io.zalsarix.feature.access.file.impl.data.access.DirectFileAccessImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileAccessModule_ProvideDirectFileAccessFactory implements Factory<DirectFileAccess> {
  public final InstanceFactory contextProvider;

  public FileAccessModule_ProvideDirectFileAccessFactory(InstanceFactory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DirectFileAccess get() {
    // The cast is needed because the raw InstanceFactory returns Object; FileAccessFeatureHolder
    // passes one that wraps a Context, so the cast holds there.
    Context context = (Context) contextProvider.get();
    return new DirectFileAccessImpl(context);
  }
}
