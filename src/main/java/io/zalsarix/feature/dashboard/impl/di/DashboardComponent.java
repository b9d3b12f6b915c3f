/*
 * Dagger component for the dashboard, scoped PerFeature, that exposes DashboardInnerApi and
 * declares an empty factory.
 */
package io.zalsarix.feature.dashboard.impl.di;

import dagger.Component;

import io.zalsarix.feature.dashboard.impl.di.inner.DashboardInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface DashboardComponent extends DashboardInnerApi {
    @Component.Factory
    interface Factory {
    }
}
