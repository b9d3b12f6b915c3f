/*
 * Builds the withdraw status activity's Compose content in two stages that share one activity.
 * Variant 0 applies the app theme and gives it a variant-1 instance as content. Variant 1 reads
 * the withdrawal details from the activity's intent and hands them to the status scaffold. Each
 * stage draws only when r accepts the change bits from obj2, and otherwise calls H.
 */
package app.ui.withdrawstatus;

import androidx.compose.animation.core.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.WithdrawStatusActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawStatusContent implements Function2 {
    /**
     * 0 is the themed outer stage, and every other value runs the inner scaffold stage.
     */
    public final int variant;
    public final WithdrawStatusActivity activity;

    public WithdrawStatusContent(WithdrawStatusActivity withdrawStatusActivity, int i) {
        this.variant = i;
        this.activity = withdrawStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WithdrawStatusActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                WithdrawStatusActivity.Companion companion = WithdrawStatusActivity.Companion;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The theme's content is a new WithdrawStatusContent of variant 1 for the same
                    // activity, wrapped through ComposableLambdaKt.c with key -955417783.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(-955417783, composer, new WithdrawStatusContent(activity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                WithdrawStatusActivity.Companion companion2 = WithdrawStatusActivity.Companion;
                if (composer2.r(changed2 & 1, (changed2 & 3) != 2)) {
                    // The intent is read again on every pass that gets past r. Each of the eight
                    // string extras falls back to "" when it is absent or null, so the scaffold
                    // never receives null; for example, an intent without EXTRA_FEE yields fee =
                    // "".
                    String amountExtra = activity.getIntent().getStringExtra("EXTRA_AMOUNT");
                    String amount = amountExtra == null ? "" : amountExtra;
                    String currencyCodeExtra = activity.getIntent().getStringExtra("EXTRA_CURRENCY_CODE");
                    String currencyCode = currencyCodeExtra == null ? "" : currencyCodeExtra;
                    String currencySymbolExtra = activity.getIntent().getStringExtra("EXTRA_CURRENCY_SYMBOL");
                    String currencySymbol = currencySymbolExtra == null ? "" : currencySymbolExtra;
                    String walletBalanceExtra = activity.getIntent().getStringExtra("EXTRA_WALLET_BALANCE");
                    String walletBalance = walletBalanceExtra == null ? "" : walletBalanceExtra;
                    String accountNameExtra = activity.getIntent().getStringExtra("EXTRA_ACCOUNT_NAME");
                    String accountName = accountNameExtra == null ? "" : accountNameExtra;
                    String accountNumberExtra = activity.getIntent().getStringExtra("EXTRA_RECIPIENT_ACCOUNT_NUMBER");
                    String accountNumber = accountNumberExtra == null ? "" : accountNumberExtra;
                    String bankNameExtra = activity.getIntent().getStringExtra("EXTRA_RECIPIENT_BANK_NAME");
                    String bankName = bankNameExtra == null ? "" : bankNameExtra;
                    String feeExtra = activity.getIntent().getStringExtra("EXTRA_FEE");
                    String fee = feeExtra == null ? "" : feeExtra;
                    // A new d_2(activity, 14) is built when B(activity) returns true or z returns
                    // Empty; otherwise the object z returned is reused, and it becomes the
                    // scaffold's Function0 argument.
                    boolean activityChanged = composer2.B(activity);
                    Object rememberedValue = composer2.z();
                    if (activityChanged || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = new d_2(activity, 14);
                        composer2.s(rememberedValue);
                    }
                    // The eight strings are passed by position in a fixed order: amount, currency
                    // code, currency symbol, wallet balance, account name, account number, bank
                    // name, then fee. All are Strings, so swapping two would still compile but
                    // would hand one value in place of another.
                    WithdrawStatusScreenKt.WithdrawStatusScaffold(amount, currencyCode, currencySymbol, walletBalance, accountName, accountNumber, bankName, fee, (Function0) rememberedValue, composer2, 0);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
