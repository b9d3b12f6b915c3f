/*
 * Supplies the content for three navigation destinations, chosen by kind: 0 shows the dashboard
 * feature, 1 the investments feature, and any other kind the more feature. Each destination gets
 * the animation scope, back-stack entry, composer and flags, but only the composer is passed on.
 * It looks up the feature API through the application context, cast to FeatureContainer, and calls
 * the launcher's Content with flags 0. The lookup runs again on every invocation, because nothing
 * is cached here.
 */
package app.navigation.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi;
import io.zalsarix.feature.investments.api.di.InvestmentsFeatureApi;
import io.zalsarix.feature.more.api.di.MoreFeatureApi;
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity;
import io.zalsarix.lib.core.di.FeatureContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class GlobalNavigationContent implements Function4 {
    // Selects which feature screen this navigation destination shows.
    public final int kind;
    /**
     * Its application context must implement FeatureContainer, or the cast in every branch throws
     * ClassCastException.
     */
    public final GlobalNavigationActivity activity;

    public GlobalNavigationContent(GlobalNavigationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // The scope and back-stack entry are cast but not used, so the shown content does
                // not depend on navigation arguments.
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                GlobalNavigationActivity.Companion companion = GlobalNavigationActivity.Companion;
                GlobalNavigationActivity context = this.activity;
                ((FeatureContainer) context.getApplicationContext()).getFeature(DashboardFeatureApi.class).getLauncher().Content(composer, 0);
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj1;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                GlobalNavigationActivity.Companion companion2 = GlobalNavigationActivity.Companion;
                GlobalNavigationActivity context2 = this.activity;
                ((FeatureContainer) context2.getApplicationContext()).getFeature(InvestmentsFeatureApi.class).getLauncher().Content(composer2, 0);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here; this feature's launcher comes from
            // getMoreFeatureLauncher, not getLauncher.
            default:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj1;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Integer) obj4).intValue();
                GlobalNavigationActivity.Companion companion3 = GlobalNavigationActivity.Companion;
                GlobalNavigationActivity context3 = this.activity;
                ((FeatureContainer) context3.getApplicationContext()).getFeature(MoreFeatureApi.class).getMoreFeatureLauncher().Content(composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
