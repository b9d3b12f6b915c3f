/*
 * Factory that returns a new UserFeatureLauncherImpl on every get(). It holds no state, so
 * InstanceHolder keeps one shared instance, created when InstanceHolder is first used.
 * UserFeatureHolder wraps that instance in DoubleCheck to get one launcher per component.
 */
package io.zalsarix.feature.user.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.user.api.launcher.UserFeatureLauncher;
import io.zalsarix.feature.user.impl.launcher.UserFeatureLauncherImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModule_ProvideUserFeatureLauncherFactory implements Factory<UserFeatureLauncher> {
  @Override
  public UserFeatureLauncher get() {
    return new UserFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final UserModule_ProvideUserFeatureLauncherFactory INSTANCE = new UserModule_ProvideUserFeatureLauncherFactory();
  }
}
