/*
 * Zero-argument callback that sends one fixed value to the onEvent consumer, chosen by type, and
 * returns Unit so it can stand in for a Kotlin lambda. Types 0 to 28 map to values from several
 * screens' event families, and any other type sends AssetEvent.SendViaPhone. Many pairs of types
 * send the same event, so a distinct type does not mean a distinct action.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main;

import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderEvent;
import io.zalsarix.feature.coin.impl.models.AssetEvent;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventSenderAction implements Function0 {
    // selects which fixed event is sent to onEvent
    public final int type;
    /**
     * Untyped consumer; it receives events of several unrelated classes and, for type 23, a
     * Boolean.
     */
    public final Function1 onEvent;

    public EventSenderAction(Function1 function, int type) {
        this.type = type;
        this.onEvent = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Type 0 is the only one sending a MainTwoFaEvent; types 1 to 20 send
                // DashboardEvent values.
                onEvent.invoke(MainTwoFaEvent.DismissErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                onEvent.invoke(DashboardEvent.DismissAddWalletDialog.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                onEvent.invoke(DashboardEvent.DismissSuccessAddWalletDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // A new OnErrorChange is built on each call with a null argument; type 17 does the
                // same.
                onEvent.invoke(new DashboardEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 4:
                onEvent.invoke(DashboardEvent.DismissTwoFaSuggestionDialog.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                onEvent.invoke(DashboardEvent.ShowPortfolioDialog.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                onEvent.invoke(DashboardEvent.OnAddWalletClick.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                onEvent.invoke(DashboardEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                onEvent.invoke(DashboardEvent.DismissPortfolioDialog.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // DismissKycDialog is created afresh with a null argument, as in type 14.
                onEvent.invoke(new DashboardEvent.DismissKycDialog(null));
                return Unit.INSTANCE;
            case 10:
                // Same event as type 7. The other repeated pairs are 1 and 15, 2 and 16, 3 and 17,
                // 4 and 12, 5 and 18, 6 and 19, 8 and 13, and 9 and 14.
                onEvent.invoke(DashboardEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                onEvent.invoke(DashboardEvent.DismissWalletAddressDialog.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                onEvent.invoke(DashboardEvent.DismissTwoFaSuggestionDialog.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                onEvent.invoke(DashboardEvent.DismissPortfolioDialog.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                onEvent.invoke(new DashboardEvent.DismissKycDialog(null));
                return Unit.INSTANCE;
            case 15:
                onEvent.invoke(DashboardEvent.DismissAddWalletDialog.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                onEvent.invoke(DashboardEvent.DismissSuccessAddWalletDialog.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                onEvent.invoke(new DashboardEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 18:
                onEvent.invoke(DashboardEvent.ShowPortfolioDialog.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                onEvent.invoke(DashboardEvent.OnAddWalletClick.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                // Type 20 is the only one sending OnDragWalletsClick.
                onEvent.invoke(DashboardEvent.OnDragWalletsClick.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                // Types 21 and 22 send AmlOrderEvent values.
                onEvent.invoke(AmlOrderEvent.OnRepeatClick.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                onEvent.invoke(AmlOrderEvent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Type 23 passes a plain Boolean false rather than an event object.
                onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                // Types 24 to 28 send AssetEvent values.
                onEvent.invoke(AssetEvent.BuyExchange.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                onEvent.invoke(AssetEvent.SellExchange.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                onEvent.invoke(AssetEvent.SendViaAddress.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                onEvent.invoke(AssetEvent.SendViaQr.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                onEvent.invoke(AssetEvent.SendViaEmail.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reached for 29 and for any other value, negative ones included, so an unexpected
                // type sends SendViaPhone.
                onEvent.invoke(AssetEvent.SendViaPhone.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
