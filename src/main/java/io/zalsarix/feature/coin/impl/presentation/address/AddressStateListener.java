/*
 * Packs four unrelated one-argument callbacks that share a MutableState and an onAction callback,
 * chosen by variant. Variant 0 stores text-field edits in state and reports value.a.b as
 * OnAddressChanged. Variant 1 registers the transfer confirmation items on a LazyListScope.
 * Variants 2 and 3 hand a survey Answer, with state and onAction, to DatePickerQuestionKt helpers.
 * The two constructors differ only in parameter order and fill the same fields.
 */
package io.zalsarix.feature.coin.impl.presentation.address;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.carousel.a_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.TextFieldValue;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.TransferConfirmationRow;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.ComposableSingletons$TransferConfirmationDialogKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressStateListener implements Function1 {
    public final int variant;
    public final MutableState state;
    public final Function1 onAction;

    public AddressStateListener(MutableState state, Function1 onAction, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    TextFieldValue value = (TextFieldValue) o;
                    // The new value is stored before onAction runs, so anything onAction reads
                    // from state already sees this edit.
                    this.state.setValue(value);
                    AddressEvent.OnAddressChanged changed = new AddressEvent.OnAddressChanged(value.a.b);
                    this.onAction.invoke(changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Builds the items of the transfer confirmation list
                    LazyListScope scope = (LazyListScope) o;
                    MutableState state = this.state;
                    // The four rows are TransferConfirmationRow variants 1 to 4 over the same
                    // state. Each of the six items gets its own string key, in the order From, To,
                    // AmountFee, Total, Action, Footer.
                    TransferConfirmationRow fromRow = new TransferConfirmationRow(state, 1);
                    LazyListScope.b(scope, "TransferConfirmationFrom", null,
                            new ComposableLambdaImpl(true, -840449044, fromRow), 2);
                    TransferConfirmationRow toRow = new TransferConfirmationRow(state, 2);
                    LazyListScope.b(scope, "TransferConfirmationTo", null,
                            new ComposableLambdaImpl(true, -991507165, toRow), 2);
                    TransferConfirmationRow amountFeeRow = new TransferConfirmationRow(state, 3);
                    LazyListScope.b(scope, "TransferConfirmationAmountFee", null,
                            new ComposableLambdaImpl(true, 956223268, amountFeeRow), 2);
                    TransferConfirmationRow totalRow = new TransferConfirmationRow(state, 4);
                    LazyListScope.b(scope, "TransferConfirmationTotal", null,
                            new ComposableLambdaImpl(true, -1391013595, totalRow), 2);
                    // The action item gets onAction as well as state, unlike the rows, which see
                    // only state.
                    a_2 action = new a_2(5, this.onAction, state);
                    LazyListScope.b(scope, "TransferConfirmationAction", null,
                            new ComposableLambdaImpl(true, 556716838, action), 2);
                    ComposableSingletons$TransferConfirmationDialogKt.INSTANCE.getClass();
                    // The footer reuses a shared static lambda rather than building a new one each
                    // time.
                    LazyListScope.b(scope, "TransferConfirmationFooter", null,
                            ComposableSingletons$TransferConfirmationDialogKt.footerLambda, 2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState state = this.state;
                    Answer answer = (Answer) o;
                    // Variants 2 and 3 return whatever the helper returns instead of Unit.
                    return DatePickerQuestionKt.l(this.onAction, state, answer);
                }
            default:
                {
                    MutableState state = this.state;
                    Answer answer = (Answer) o;
                    return DatePickerQuestionKt.f(this.onAction, state, answer);
                }
        }
    }

    /**
     * Stores the same fields as the first constructor, with onAction and state swapped in the
     * parameter list; variant still selects the behaviour.
     */
    public AddressStateListener(Function1 onAction, MutableState state, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.state = state;
    }
}
