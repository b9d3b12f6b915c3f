/*
 * Turns AML verification cost data into RxJava pipelines, with the opcode choosing the behaviour.
 * Opcode 0 takes an AmlVerificationCost and fans out over its cost list. Each Cost goes through a
 * second instance of this class and the per-cost results are gathered into one list, which is then
 * flat-mapped with the original cost object. Any other opcode takes a single Cost and maps a
 * broker lookup keyed by its coin code and "USD".
 */
package io.zalsarix.feature.aml.impl.domain;

import app.ui.callbacks.CallbackRouter;
import app.bottomnav.lambdas.ResultDispatcher;

import io.zalsarix.feature.aml.impl.models.AmlVerificationCost;
import io.zalsarix.feature.aml.impl.models.Cost;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.jvm.functions.Function1;

public final class AmlVerificationCostMapper implements Function1 {
    // Selects which mapping this instance performs
    public final int opcode;
    public final AmlVerificationInteractorImpl interactor;

    public AmlVerificationCostMapper(AmlVerificationInteractorImpl interactor, int opcode) {
        this.opcode = opcode;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke(Object o) {
        int opcode = this.opcode;
        AmlVerificationInteractorImpl interactor = this.interactor;
        switch (opcode) {
            case 0: {
                AmlVerificationCost verificationCost = (AmlVerificationCost) o;
                Iterable costsList = verificationCost.getCostsList();
                // A null cost list fails here at once with "source is null", rather than later
                // when the observable is subscribed.
                ObjectHelper.requireNonNull(costsList, "source is null");
                ObservableFromIterable costs = new ObservableFromIterable<>(costsList);
                // Every cost goes through the default branch, the collected results are then combined
                AmlVerificationCostMapper costMapper = new AmlVerificationCostMapper(interactor, 1);
                ResultDispatcher costFunction = new ResultDispatcher(costMapper, 11);
                // flatMapSingle subscribes to each cost's Single, so the collected list may follow
                // completion order rather than the order of costsList.
                ObservableFlatMapSingle mappedCosts = new ObservableFlatMapSingle<>(costs, costFunction);
                ObjectHelper.verifyPositive(16, "capacityHint");
                // Emits one list only after every mapped cost has succeeded; an error from any
                // single cost fails the whole result.
                ObservableToListSingle mappedList = new ObservableToListSingle<>(mappedCosts);
                // The router is built around the original verificationCost and wraps the function
                // applied to the collected list.
                CallbackRouter resultRouter = new CallbackRouter(verificationCost, 25);
                ResultDispatcher resultFunction = new ResultDispatcher(resultRouter, 12);
                return new SingleFlatMap<>(mappedList, resultFunction);
            }
            default: {
                Cost cost = (Cost) o;
                // The getter chain assumes the cost's currency and coin format are non-null; a
                // null at either step throws before any request is built.
                SingleMap usdRate = interactor.brokerRepository
                        .getTransferHistory(cost.getCryptoCurrency().getCoinFormat().getCode(), "USD");
                // The function mapped over the lookup holds the current Cost, so each emitted
                // value is derived for that cost alone.
                CallbackRouter amountRouter = new CallbackRouter(cost, 26);
                ResultDispatcher amountFunction = new ResultDispatcher(amountRouter, 13);
                return new SingleMap<>(usdRate, amountFunction);
            }
        }
    }
}
