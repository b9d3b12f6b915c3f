/*
 * Builds the onDispose result for one of two dashboard screens from a lifecycle owner, an event
 * observer and two view models. invoke fetches the owner's Lifecycle and hands it the observer,
 * then the dashboard view model, then the bottom-navigation view model. It then returns a
 * screen-specific dispose object built from the same four values. The argument given to invoke is
 * not read.
 */
package app.dashboard.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardScreenRestyleKt$CleanDashboardScreenRestyle$lambda$4$0$$inlined$onDispose$1;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt$CleanDashboardScreen$lambda$4$0$$inlined$onDispose$1;
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;

import kotlin.jvm.functions.Function1;

public final class DashboardDisposeEffect implements Function1 {
    public final int kind;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleEventObserver;
    /**
     * Both view models go to the same Lifecycle method as the observer, so their types must be
     * accepted by that method.
     */
    public final DashboardViewModel dashboardViewModel;
    public final BottomNavigationViewModel bottomNavigationViewModel;

    public DashboardDisposeEffect(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver, DashboardViewModel dashboardViewModel, BottomNavigationViewModel bottomNavigationViewModel, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleEventObserver = lifecycleEventObserver;
        this.dashboardViewModel = dashboardViewModel;
        this.bottomNavigationViewModel = bottomNavigationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Kind 0 selects the restyled screen's dispose type and any other value selects the plain
        // screen's. The three Lifecycle calls are the same in both branches and run before the
        // dispose object is created. lifecycleOwner must be non-null, because getLifecycle is
        // called on it without a check.
        switch (kind) {
            case 0:
                lifecycleOwner.getLifecycle().a(lifecycleEventObserver);
                lifecycleOwner.getLifecycle().a(dashboardViewModel);
                lifecycleOwner.getLifecycle().a(bottomNavigationViewModel);
                return new DashboardScreenRestyleKt$CleanDashboardScreenRestyle$lambda$4$0$$inlined$onDispose$1(lifecycleOwner,
                        lifecycleEventObserver, dashboardViewModel, bottomNavigationViewModel);
            default:
                lifecycleOwner.getLifecycle().a(lifecycleEventObserver);
                lifecycleOwner.getLifecycle().a(dashboardViewModel);
                lifecycleOwner.getLifecycle().a(bottomNavigationViewModel);
                return new DashboardScreenKt$CleanDashboardScreen$lambda$4$0$$inlined$onDispose$1(lifecycleOwner,
                        lifecycleEventObserver, dashboardViewModel, bottomNavigationViewModel);
        }
    }
}
