/*
 * Supplies the support launcher: each get() builds a new SupportFeatureLauncherImpl, with no
 * scope. InstanceHolder keeps one shared factory, which is enough because the factory holds no
 * state.
 */
package io.zalsarix.feature.support.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.support.impl.launcher.SupportFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportModule_ProvideSupportFeatureLauncherFactory implements Factory {
  @Override
  public final Object get() {
    return new SupportFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final SupportModule_ProvideSupportFeatureLauncherFactory INSTANCE = new SupportModule_ProvideSupportFeatureLauncherFactory();
  }
}
