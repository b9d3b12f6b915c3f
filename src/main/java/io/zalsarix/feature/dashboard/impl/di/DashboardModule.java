/*
 * Dagger module for the dashboard feature, with no bindings declared in its body.
 */
package io.zalsarix.feature.dashboard.impl.di;

@dagger.Module
public class DashboardModule {
}
