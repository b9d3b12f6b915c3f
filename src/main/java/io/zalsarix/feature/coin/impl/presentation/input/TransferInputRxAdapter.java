/*
 * Adapts stored Kotlin functions to the RxJava Function, BiFunction, Function3 and Consumer
 * interfaces so they can be passed to reactive operators. Only apply with one argument switches on
 * type. Accept always casts to TransferInputCallback, and the two and three argument applies each
 * assume one fixed function class. The stored function must match the interface it is used
 * through, or the cast throws ClassCastException.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableLambdaDispatcher;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import kotlinx.collections.immutable.ImmutableList;

public final class TransferInputRxAdapter implements Function, Function3, Consumer, BiFunction {
    public final int type;
    public final kotlin.Function function;

    public TransferInputRxAdapter(kotlin.Function function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        // Type 0 expects a TransferInputEventHandler returning a Pair, and type 1 expects a
        // HistoryCreationDispatcher returning a Map. Every other type expects a
        // TransferInputCallback returning a SingleSource.
        int i = this.type;
        kotlin.Function function = this.function;
        switch (i) {
            case 0:
                TransferInputEventHandler transferInputEventHandler = (TransferInputEventHandler) function;
                TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
                return (Pair) transferInputEventHandler.invoke(obj);
            case 1:
                HistoryCreationDispatcher historyCreationDispatcher = (HistoryCreationDispatcher) function;
                TransferInputViewModel.Companion companion2 = TransferInputViewModel.Companion;
                return (Map) historyCreationDispatcher.invoke(obj);
            default:
                TransferInputCallback transferInputCallback = (TransferInputCallback) function;
                TransferInputViewModel.Companion companion3 = TransferInputViewModel.Companion;
                return (SingleSource) transferInputCallback.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        int i = this.type;
        // The cast happens before the switch, so accept needs a TransferInputCallback for every
        // type.
        TransferInputCallback transferInputCallback = (TransferInputCallback) this.function;
        // Every case runs the same call, so the type number has no effect on accept.
        switch (i) {
            case 3:
                TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            case 4:
                TransferInputViewModel.Companion companion2 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            case 5:
                TransferInputViewModel.Companion companion3 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            case 6:
                TransferInputViewModel.Companion companion4 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            case 7:
                TransferInputViewModel.Companion companion5 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            case 10:
                TransferInputViewModel.Companion companion6 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
            default:
                TransferInputViewModel.Companion companion7 = TransferInputViewModel.Companion;
                transferInputCallback.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Type is ignored here, and the stored function must be a ComposableLambdaDispatcher. Its
        // result is cast to Triple for the BiFunction contract.
        ComposableLambdaDispatcher composableLambdaDispatcher = (ComposableLambdaDispatcher) this.function;
        TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
        return (Triple) composableLambdaDispatcher.invoke(obj, obj2);
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Type is ignored here too. The function must be a WalletPriceMapper, and its three inputs
        // produce an ImmutableList.
        WalletPriceMapper walletPriceMapper = (WalletPriceMapper) this.function;
        TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;
        return (ImmutableList) walletPriceMapper.invoke(obj, obj2, obj3);
    }
}
