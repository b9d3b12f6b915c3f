package io.zalsarix.feature.more.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.more.impl.launcher.MoreFeatureLauncherImpl;

/**
 * Each call creates a new launcher; the component wraps INSTANCE in DoubleCheck to keep one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoreModule_ProvideMoreFeatureLauncherFactory implements Factory {

  @Override
  public Object get() {
    return new MoreFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final MoreModule_ProvideMoreFeatureLauncherFactory INSTANCE = new MoreModule_ProvideMoreFeatureLauncherFactory();
  }
}
