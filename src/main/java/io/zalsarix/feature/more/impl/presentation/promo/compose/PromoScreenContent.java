/*
 * Re-invokes one of three screen composables with two stored State objects and an event callback,
 * choosing by kind. Kind 0 draws the promo-code screen, kind 1 the restyled dashboard scaffold,
 * and any other value DashboardContent. Each branch sets bit 0 of the stored change flags, passes
 * them through RecomposeScopeImplKt.a, forwards the composer it was called with, and returns Unit.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardScreenRestyleKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromoScreenContent implements Function2 {


    /**
     * Any value other than 0 or 1 selects DashboardContent, so a new kind needs its own case ahead
     * of default.
     */
    public final int kind;
    /**
     * The two states are passed by position, stateOne first, so they must match the parameter
     * order each target screen expects.
     */
    public      final           State stateOne;
    public      final           State stateTwo;
    public      final           Function1 onEvent;
    public      final           int changed;

    public PromoScreenContent(State state, State state2, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.stateOne = state;
        this.stateTwo = state2;
        this.onEvent = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int i = this.changed | 1;
                Function1 promoOnEvent = this.onEvent;
                PromoCodeScreenKt.PromoCodeScreen(this.stateOne, this.stateTwo, promoOnEvent, composer, RecomposeScopeImplKt.a(i));
                return Unit.INSTANCE;
            case 1:
                int restyleFlags = RecomposeScopeImplKt.a(this.changed | 1);
                Function1 restyleOnEvent = this.onEvent;
                DashboardScreenRestyleKt.DashboardScaffold(this.stateOne, this.stateTwo, restyleOnEvent, composer, restyleFlags);
                return Unit.INSTANCE;
            default:
                int dashboardFlags = RecomposeScopeImplKt.a(this.changed | 1);
                Function1 dashboardOnEvent = this.onEvent;
                DashboardScreenKt.DashboardContent(this.stateOne, this.stateTwo, dashboardOnEvent, composer, dashboardFlags);
                return Unit.INSTANCE;
        }
    }
}
