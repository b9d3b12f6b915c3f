/*
 * Builds the root feature's component, which hands out one RootFeatureLauncher per component
 * instance. The field wraps the shared stateless factory in DoubleCheck, so the first getLauncher
 * call creates the launcher and later calls reuse it.
 */
package io.zalsarix.feature.root.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalsarix.feature.root.api.launcher.RootFeatureLauncher;

@DaggerGenerated
public final class DaggerRootComponent {
  public static final class Factory implements RootComponent.Factory {
  }

  public static final class RootComponentImpl implements RootComponent {
    public final Provider<RootFeatureLauncher> rootFeatureLauncherProvider =
        DoubleCheck.provider(RootModule_ProvideRootFeatureLauncherFactory.InstanceHolder.INSTANCE);

    @Override
    public final RootFeatureLauncher getLauncher() {
      return rootFeatureLauncherProvider.get();
    }
  }
}
