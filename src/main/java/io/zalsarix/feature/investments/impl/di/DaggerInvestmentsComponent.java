/*
 * Holds the investments component implementation, whose launcherProvider field is filled in by
 * InvestmentsFeatureHolder.create. getLauncher delegates to that field, so calling it before the
 * wiring throws NullPointerException.
 */
package io.zalsarix.feature.investments.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import io.zalsarix.feature.investments.api.launcher.InvestmentsFeatureLauncher;

@DaggerGenerated
public final class DaggerInvestmentsComponent {
  public static final class Factory implements InvestmentsComponent.Factory {
  }

  public static final class InvestmentsComponentImpl implements InvestmentsComponent {
    public Provider<InvestmentsFeatureLauncher> launcherProvider;

    @Override
    public final InvestmentsFeatureLauncher getLauncher() {
      return launcherProvider.get();
    }
  }
}
