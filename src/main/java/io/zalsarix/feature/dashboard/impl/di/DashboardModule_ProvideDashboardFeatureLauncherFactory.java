/*
 * Dagger factory for the dashboard launcher. Each get returns a new DashboardFeatureLauncherImpl,
 * and InstanceHolder keeps one shared factory instance.
 */
package io.zalsarix.feature.dashboard.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.dashboard.api.launcher.DashboardFeatureLauncher;
import io.zalsarix.feature.dashboard.impl.launcher.DashboardFeatureLauncherImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardModule_ProvideDashboardFeatureLauncherFactory implements Factory<DashboardFeatureLauncher> {

    @Override
    public final DashboardFeatureLauncher get() {
        return new DashboardFeatureLauncherImpl();
    }

    /**
     * Under Java class initialization rules, INSTANCE is not created until this holder class is
     * first accessed.
     */
    public static final class InstanceHolder {
        public static final DashboardModule_ProvideDashboardFeatureLauncherFactory INSTANCE =
                new DashboardModule_ProvideDashboardFeatureLauncherFactory();
    }
}
