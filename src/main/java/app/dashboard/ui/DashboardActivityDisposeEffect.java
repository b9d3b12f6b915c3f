/*
 * Builds the onDispose result for one of two dashboard screens. invoke first passes the view model
 * to the activity's attachViewModel when an activity is present, then wraps the activity in the
 * dispose object for the screen that kind selects. The argument given to invoke is not read.
 */
package app.dashboard.ui;

import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardScreenRestyleKt$CleanDashboardScreenRestyle$lambda$5$0$$inlined$onDispose$1;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt$CleanDashboardScreen$lambda$5$0$$inlined$onDispose$1;
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity;

import kotlin.jvm.functions.Function1;

public final class DashboardActivityDisposeEffect implements Function1 {
    public final int kind;
    public final BaseComposeActivity activity;
    public final DashboardViewModel dashboardViewModel;

    public DashboardActivityDisposeEffect(BaseComposeActivity activity, DashboardViewModel dashboardViewModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dashboardViewModel = dashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Kind 0 yields the restyled screen's dispose object and any other value yields the plain
        // screen's. The dispose object still receives the activity even when it is null.
        switch (kind) {
            case 0:
                if (activity != null) {
                    activity.attachViewModel(dashboardViewModel);
                }
                return new DashboardScreenRestyleKt$CleanDashboardScreenRestyle$lambda$5$0$$inlined$onDispose$1(activity);
            default:
                if (activity != null) {
                    activity.attachViewModel(dashboardViewModel);
                }
                return new DashboardScreenKt$CleanDashboardScreen$lambda$5$0$$inlined$onDispose$1(activity);
        }
    }
}
