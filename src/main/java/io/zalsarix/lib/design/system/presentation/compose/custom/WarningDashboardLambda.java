/*
 * Re-invokes either a warning banner with an action or a dashboard info panel, using the same
 * title, description, click handler and modifier for both. The change flags passed to each are
 * fixed constants built inside invoke, not values taken from the constructor.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WarningDashboardLambda implements Function2 {
    public final int type;
    public final String title;
    public final String description;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not stored in any field.
     */
    public WarningDashboardLambda(String title, String description, Function0 onClick, Modifier modifier, int changed, int type) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                final Composer composer = (Composer) p1;
                final int n = 0;
                // The flags come from the constant 0xd81 OR-ed with zero, so every call passes the
                // same mask whatever the caller originally had.
                WarningComponentKt.WarningBannerWithAction(this.title, this.description, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(n | 0xd81));
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) p1;
                final int n2 = 1;
                // This branch passes the constant 1 to updateChangedFlags and supplies no defaults
                // mask.
                DashboardScreenKt.InfoPanel(this.title, this.description, this.onClick, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(n2));
                return Unit.INSTANCE;
        }
    }
}
