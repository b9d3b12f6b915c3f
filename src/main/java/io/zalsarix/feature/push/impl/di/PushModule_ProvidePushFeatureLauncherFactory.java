/*
 * Factory without dependencies that makes a new PushFeatureLauncherImpl on each get();
 * single-instance behavior comes from the holder's DoubleCheck wrapper.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.push.api.launcher.PushFeatureLauncher;
import io.zalsarix.feature.push.impl.launcher.PushFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushModule_ProvidePushFeatureLauncherFactory implements Factory<PushFeatureLauncher> {
  @Override
  public PushFeatureLauncher get() {
    return new PushFeatureLauncherImpl();
  }

  // Holder class, so the shared factory is created when INSTANCE is first read, by Java class
  // initialization.
  public static final class InstanceHolder {
    public static final PushModule_ProvidePushFeatureLauncherFactory INSTANCE = new PushModule_ProvidePushFeatureLauncherFactory();
  }
}
