/*
 * Implements the Dagger Factory for FeatureHolderManager, but get() throws a NullPointerException
 * instead of returning an instance.
 */
package io.zalsarix.lib.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureHolderManager_Factory implements Factory<FeatureHolderManager> {
  @Override
  public final FeatureHolderManager get() {
    throw null;
  }
}
