/*
 * Adapts Kotlin single-argument lambdas to RxJava's Consumer and Function interfaces in one class.
 * An integer kind fixed at construction decides which lambda class the stored function is cast to
 * and, for apply, which type the result is cast to. accept forwards a value and drops the lambda's
 * result, while apply forwards a value and returns the cast result. Each kind must be paired with
 * the matching lambda class, because every branch casts without checking.
 */
package io.zalsarix.feature.dashboard.impl.presentation;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.feature.coin.impl.presentation.phone.LambdaInitializer;
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements;
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsStateUpdater;
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsViewModel;
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramViewModel;
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateStateUpdater;
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel;
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModelHandler;
import io.zalsarix.feature.onboarding.impl.presentation.ViewModelFactory;
import io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl;
import io.zalsarix.lib.core.error.models.TFA;
import io.zalsarix.lib.entity.models.parcelable.User;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared Rx wrapper: kind selects the wrapped lambda type and the result type.
public final class DashboardCallback implements Consumer, Function {
    /**
     * Fixed per instance; accept and apply each switch on it, and each method handles its own set
     * of values.
     */
    public final int kind;
    /**
     * Typed as Function1 but cast to a concrete lambda class in every branch before it is invoked,
     * so a mismatched class throws ClassCastException when the callback fires, not at
     * construction.
     */
    public final Function1 function;

    public DashboardCallback(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public void accept(Object mm) {
        // Kinds 0 to 2, 5, 6, 7, 9 to 11 and 12 to 14 have their own branches; any other kind,
        // including 3 or 8 which apply handles, falls to the default MoreViewModelHandler cast.
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                DashboardEventHandler handler = (DashboardEventHandler) function;
                DashboardViewModel.Companion companion = DashboardViewModel.Companion;
                handler.invoke(mm);
                return;
            }
            case 5:
                ((MultiEventDispatcher) function).invoke(mm);
                return;
            case 6:
            case 7:
            case 9:
            case 10:
            case 11: {
                ActiveSessionsStateUpdater updater = (ActiveSessionsStateUpdater) function;
                ActiveSessionsViewModel.Companion companion = ActiveSessionsViewModel.Companion;
                updater.invoke(mm);
                return;
            }
            case 12:
            case 13:
            case 14: {
                AffiliateStateUpdater updater = (AffiliateStateUpdater) function;
                AffiliateProgramViewModel.Companion companion = AffiliateProgramViewModel.Companion;
                updater.invoke(mm);
                return;
            }
            default: {
                MoreViewModelHandler handler = (MoreViewModelHandler) function;
                MoreViewModel.Companion companion = MoreViewModel.Companion;
                handler.invoke(mm);
            }
        }
    }

    @Override
    public Object apply(Object it) {
        // Each branch casts the lambda result to a fixed type; a result of another type throws
        // ClassCastException, while null passes the cast. For example kind 4 with a
        // LambdaInitializer returning Boolean.TRUE yields TRUE, but a String result would fail at
        // the cast.
        switch (kind) {
            case 3:
                return (KycRequirements) ((LambdaInitializer) function).invoke(it);
            case 4:
                return (Boolean) ((LambdaInitializer) function).invoke(it);
            case 8: {
                ActiveSessionsStateUpdater updater = (ActiveSessionsStateUpdater) function;
                ActiveSessionsViewModel.Companion companion = ActiveSessionsViewModel.Companion;
                return (Pair) updater.invoke(it);
            }
            case 15:
            case 19:
            // Kinds 15, 19 and 20 share one branch and differ only in the lambda instance they are
            // built with.
            case 20: {
                MoreViewModelHandler handler = (MoreViewModelHandler) function;
                MoreViewModel.Companion companion = MoreViewModel.Companion;
                return (SingleSource) handler.invoke(it);
            }
            case 16: {
                MoreViewModelHandler handler = (MoreViewModelHandler) function;
                MoreViewModel.Companion companion = MoreViewModel.Companion;
                return (KycRequirements) handler.invoke(it);
            }
            case 21: {
                MoreViewModelHandler handler = (MoreViewModelHandler) function;
                MoreViewModel.Companion companion = MoreViewModel.Companion;
                return (TFA) handler.invoke(it);
            }
            case 24: {
                MoreViewModelHandler handler = (MoreViewModelHandler) function;
                MoreViewModel.Companion companion = MoreViewModel.Companion;
                return (User) handler.invoke(it);
            }
            case 28:
                return (String) ((ViewModelFactory) function).invoke(it);
            // Every kind not listed above, such as 0 or 2, ends here and needs a ViewModelFactory
            // whose result is a List.
            default: {
                ViewModelFactory factory = (ViewModelFactory) function;
                int stable = BrokerRepositoryImpl.$stable;
                return (List) factory.invoke(it);
            }
        }
    }
}
