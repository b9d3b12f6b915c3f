/*
 * Turns one fixed UI event into a no-argument callback. The constructor captures an event sink and
 * a selector. Each call of invoke hands one value to the sink and returns Unit. Both fields are
 * final, so an instance always sends the same kind of event; across selectors the events cover the
 * date picker, fiat account input, fiat wallet details and withdrawal, contract signing, host
 * choice, active sessions, the change-password steps and user documents. The toolbar lambdas in
 * ScreenCallbacks build instances with selectors 0, 3 and 7 and keep them as remembered click
 * handlers.
 */
package app.screens;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent;
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsEvent;
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepEvent;
import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepEvent;
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepEvent;
import io.zalsarix.feature.more.impl.presentation.documents.support.UserDocumentsEvent;
import io.zalsarix.lib.common.date.picker.models.DatePickerEvent;
import io.zalsarix.lib.environment.models.Host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument callbacks that pass a fixed event to {@code onEvent}; {@code kind} selects the event.
 */
public final class EventDispatchAction implements Function0 {

    /**
     * Selector matched by the switch in invoke. Values 0 to 27 have their own case, and every
     * other value, negatives included, reaches the default.
     */
    public final int kind;
    /**
     * Receiver of the value. It is called exactly once per invoke and its return value is
     * discarded. A null sink makes the first invoke throw NullPointerException.
     */
    public final Function1 onEvent;

    /**
     * The arguments come sink first and selector second, the reverse of the field order. For
     * example, new EventDispatchAction(onEvent, 7) sends FiatWalletWithdrawEvent.OnBackPressed.
     */
    public EventDispatchAction(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    /**
     * Every branch returns Unit.INSTANCE, which is how a Kotlin callback typed to return Unit
     * completes when called through the raw Function0 interface.
     */
    @Override
    public final Object invoke() {
        // Copies both fields into locals before the switch; because the fields are final, this
        // does not change behaviour.
        int kind = this.kind;
        Function1 onEvent = this.onEvent;
        switch (kind) {
            case 0: {
                // Kind 0 is the date picker back press, which ScreenCallbacks kind 0 wires to its
                // toolbar back button.
                onEvent.invoke(DatePickerEvent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                AccountDetailsInputEvent.OnDismissDialog onDismissDialog = AccountDetailsInputEvent.OnDismissDialog.INSTANCE;
                onEvent.invoke(onDismissDialog);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 builds a fresh OnErrorChange with argument 0 on each call, unlike the
                // singleton INSTANCE events that most other kinds pass.
                onEvent.invoke(new AccountDetailsInputEvent.OnErrorChange(0));
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 is the back handler of the account-input titled toolbar built by
                // ScreenCallbacks kind 1.
                AccountDetailsInputEvent.OnBackPressed onBackPressed = AccountDetailsInputEvent.OnBackPressed.INSTANCE;
                onEvent.invoke(onBackPressed);
                return Unit.INSTANCE;
            }
            case 4: {
                AccountDetailsInputEvent.OnConfirmClick onConfirmClick = AccountDetailsInputEvent.OnConfirmClick.INSTANCE;
                onEvent.invoke(onConfirmClick);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5, 14, 18, 22, 24, 26 and the default also allocate a new no-argument
                // OnErrorChange of their own event type on every call.
                onEvent.invoke(new FiatWalletDetailsEvent.OnErrorChange());
                return Unit.INSTANCE;
            }
            case 6: {
                FiatWalletDetailsEvent.OnBackPressed onBackPressed = FiatWalletDetailsEvent.OnBackPressed.INSTANCE;
                onEvent.invoke(onBackPressed);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 is the withdrawal back press, reached from ScreenCallbacks kind 2.
                FiatWalletWithdrawEvent.OnBackPressed onBackPressed = FiatWalletWithdrawEvent.OnBackPressed.INSTANCE;
                onEvent.invoke(onBackPressed);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 to 13 each send one FiatWalletWithdrawEvent singleton, so they differ
                // only in which INSTANCE is passed.
                FiatWalletWithdrawEvent.OnSelectRecipientClick onSelectRecipientClick = FiatWalletWithdrawEvent.OnSelectRecipientClick.INSTANCE;
                onEvent.invoke(onSelectRecipientClick);
                return Unit.INSTANCE;
            }
            case 9: {
                FiatWalletWithdrawEvent.OnConfirmClick onConfirmClick = FiatWalletWithdrawEvent.OnConfirmClick.INSTANCE;
                onEvent.invoke(onConfirmClick);
                return Unit.INSTANCE;
            }
            case 10: {
                FiatWalletWithdrawEvent.OnMinAmountClick onMinAmountClick = FiatWalletWithdrawEvent.OnMinAmountClick.INSTANCE;
                onEvent.invoke(onMinAmountClick);
                return Unit.INSTANCE;
            }
            case 11: {
                FiatWalletWithdrawEvent.OnMaxAmountClick onMaxAmountClick = FiatWalletWithdrawEvent.OnMaxAmountClick.INSTANCE;
                onEvent.invoke(onMaxAmountClick);
                return Unit.INSTANCE;
            }
            case 12: {
                FiatWalletWithdrawEvent.OnWithdrawConfirmed onWithdrawConfirmed = FiatWalletWithdrawEvent.OnWithdrawConfirmed.INSTANCE;
                onEvent.invoke(onWithdrawConfirmed);
                return Unit.INSTANCE;
            }
            case 13: {
                FiatWalletWithdrawEvent.OnWithdrawConfirmationDismissed onWithdrawConfirmationDismissed = FiatWalletWithdrawEvent.OnWithdrawConfirmationDismissed.INSTANCE;
                onEvent.invoke(onWithdrawConfirmationDismissed);
                return Unit.INSTANCE;
            }
            case 14: {
                onEvent.invoke(new FiatWalletWithdrawEvent.OnErrorChange());
                return Unit.INSTANCE;
            }
            case 15: {
                onEvent.invoke(null);
                return Unit.INSTANCE;
            }
            case 16: {
                ContractSigningEvent.OnToggleAgreement onToggleAgreement = ContractSigningEvent.OnToggleAgreement.INSTANCE;
                onEvent.invoke(onToggleAgreement);
                return Unit.INSTANCE;
            }
            case 17: {
                ContractSigningEvent.OnSignClick onSignClick = ContractSigningEvent.OnSignClick.INSTANCE;
                onEvent.invoke(onSignClick);
                return Unit.INSTANCE;
            }
            case 18: {
                onEvent.invoke(new ContractSigningEvent.OnErrorChange());
                return Unit.INSTANCE;
            }
            case 19: {
                // Kinds 19 and 20 send a Host enum constant instead of an event object, STAGE for
                // 19 and PROD for 20. An instance with these kinds therefore needs a sink that
                // accepts Host values.
                Host host = Host.STAGE;
                onEvent.invoke(host);
                return Unit.INSTANCE;
            }
            case 20: {
                Host host = Host.PROD;
                onEvent.invoke(host);
                return Unit.INSTANCE;
            }
            case 21: {
                // Kind 21 sends the active sessions DismissErrorDialog singleton.
                ActiveSessionsEvent.DismissErrorDialog dismissErrorDialog = ActiveSessionsEvent.DismissErrorDialog.INSTANCE;
                onEvent.invoke(dismissErrorDialog);
                return Unit.INSTANCE;
            }
            case 22: {
                // Kinds 22 to 27 pair an OnErrorChange with one click event for each
                // change-password step type: code (22, 23), password (24, 25) and start (26, 27).
                CodeStepEvent.OnErrorChange onErrorChange = new CodeStepEvent.OnErrorChange();
                onEvent.invoke(onErrorChange);
                return Unit.INSTANCE;
            }
            case 23: {
                CodeStepEvent.SendCodeClick sendCodeClick = CodeStepEvent.SendCodeClick.INSTANCE;
                onEvent.invoke(sendCodeClick);
                return Unit.INSTANCE;
            }
            case 24: {
                PasswordStepEvent.OnErrorChange onErrorChange = new PasswordStepEvent.OnErrorChange();
                onEvent.invoke(onErrorChange);
                return Unit.INSTANCE;
            }
            case 25: {
                PasswordStepEvent.OnSaveClick onSaveClick = PasswordStepEvent.OnSaveClick.INSTANCE;
                onEvent.invoke(onSaveClick);
                return Unit.INSTANCE;
            }
            case 26: {
                StartStepEvent.OnErrorChange onErrorChange = new StartStepEvent.OnErrorChange();
                onEvent.invoke(onErrorChange);
                return Unit.INSTANCE;
            }
            case 27: {
                StartStepEvent.OnContinueClick onContinueClick = StartStepEvent.OnContinueClick.INSTANCE;
                onEvent.invoke(onContinueClick);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind without its own case, such as 28 or -1, sends a new
                // UserDocumentsEvent.OnErrorChange. An out-of-range selector is therefore not
                // rejected but maps to this event.
                onEvent.invoke(new UserDocumentsEvent.OnErrorChange());
                return Unit.INSTANCE;
            }
        }
    }
}
