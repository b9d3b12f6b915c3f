/*
 * Turns a click into one value passed to onEvent, with classId choosing both the event and the
 * model type that state must hold. The model is read from state when invoke runs, not when the
 * handler is built, so each click uses the latest value. Cases 0 to 2 build FiatWalletDetailsEvent
 * values from a FiatWalletDetailsModel. Case 3 acts on a SettingsModel, and case 4 and the default
 * act on a CurrencyDialogModel.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.State;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent;
import io.zalsarix.feature.currency.impl.models.CurrencyDialogModel;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsEvent;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FiatWalletDetailsClickHandler implements Function0 {
    public final int classId;
    /**
     * Receives the single value each case produces; for case 4 that is the throwable itself rather
     * than an event object.
     */
    public final Function1 onEvent;
    /**
     * Its value is cast to a model chosen by classId, so pairing a classId with state of another
     * type throws ClassCastException at click time.
     */
    public final State state;

    public FiatWalletDetailsClickHandler(int i, State state, Function1 function1) {
        this.classId = i;
        this.onEvent = function1;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        State state = this.state;
        Function1 onEvent = this.onEvent;
        switch (classId) {
            case 0:
                {
                    RoundedCornerShape roundedCornerShape = FiatWalletDetailsScreenKt.transactionCardShape;
                    onEvent.invoke(new FiatWalletDetailsEvent.OnShowAllOperationsClick(((FiatWalletDetailsModel) state.getValue())
                            .getAssetGuid(), ((FiatWalletDetailsModel) state.getValue()).getCurrencyName()));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RoundedCornerShape roundedCornerShape = FiatWalletDetailsScreenKt.transactionCardShape;
                    // Deposit carries the formatted balance in second place, while the withdraw
                    // case below carries the raw balance last, after the currency name.
                    onEvent.invoke(new FiatWalletDetailsEvent.OnDepositClick(((FiatWalletDetailsModel) state.getValue())
                            .getCurrencyCode(), ((FiatWalletDetailsModel) state.getValue()).getFormattedWalletBalance(),
                            ((FiatWalletDetailsModel) state.getValue()).getCurrencyName()));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    RoundedCornerShape roundedCornerShape = FiatWalletDetailsScreenKt.transactionCardShape;
                    onEvent.invoke(new FiatWalletDetailsEvent.OnWithdrawClick(((FiatWalletDetailsModel) state.getValue())
                            .getCurrencyCode(), ((FiatWalletDetailsModel) state.getValue()).getCurrencyName(),
                            ((FiatWalletDetailsModel) state.getValue()).getRawWalletBalance()));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Sends the inverse of the current flag, so a click while marketing
                    // notifications are enabled asks for them to be disabled, and the reverse.
                    onEvent.invoke(new SettingsEvent.OnMarketingNotificationsChanged(!((SettingsModel) state.getValue()).marketingNotificationsEnabled));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    onEvent.invoke(((CurrencyDialogModel) state.getValue()).getThrowable());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Passes the fiat list, the separator "," and an a_2 object built with 21 to
                    // CollectionsKt.B, then forwards that call's result to onEvent.
                    onEvent.invoke(CollectionsKt.B(((CurrencyDialogModel) state.getValue()).getFiatList(), ",", null, null,
                            new io.intercom.android.sdk.m5.utils.a_2(21), 30));
                    return Unit.INSTANCE;
                }
        }
    }
}
