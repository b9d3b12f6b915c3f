/*
 * Implements SupportComponent by handing each getter to a public provider field, and each field
 * must be assigned before its getter is first called. Factory adds nothing to
 * SupportComponent.Factory.
 */
package io.zalsarix.feature.support.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.support.api.launcher.SupportFeatureLauncher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSupportComponent {

  public static final class Factory implements SupportComponent.Factory {
  }

  /**
   * The providers are assigned by SupportFeatureHolder.create().
   */
  public static final class SupportComponentImpl implements SupportComponent {
    public Provider<SupportInteractor> provideSupportInteractorProvider;

    public Provider<SupportFeatureLauncher> provideSupportFeatureLauncherProvider;

    @Override
    public final SupportInteractor getSupportInteractor() {
      // Asks the provider again on every call; whether the same interactor comes back depends on
      // the provider that was assigned.
      return provideSupportInteractorProvider.get();
    }

    @Override
    public final SupportFeatureLauncher getSupportFeatureLauncher() {
      return provideSupportFeatureLauncherProvider.get();
    }
  }
}
