/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package io.zalsarix.feature.dashboard.impl.di.inner;

import dagger.Module;

@Module
public class DashboardInnerModule {
}
