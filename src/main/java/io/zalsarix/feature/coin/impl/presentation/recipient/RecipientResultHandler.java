/*
 * Reacts to RecipientActivity's observed values and to its continue action, choosing the reaction
 * by selector. The default branch starts the flow: it reads the recipient text, rejects blank
 * input with an input error, and otherwise subscribes to a recipient check. That check's
 * subscribe, finally, success and error steps update the view model's loading, error and other
 * state. The numbered branches then render these values: an error dialog, the next transfer
 * screen, the KYC launcher, the progress views and the input field error.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

import io.zalsarix.feature.coin.impl.models.TransferArguments;
import io.zalsarix.feature.coin.impl.presentation.exchange.FunctionConsumer;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity;
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity;
import io.zalsarix.feature.coin.impl.toggle.ComposeInnerTransferToggle;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.kyc.api.domain.models.KycStatus;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.toggle.api.utils.FeatureToggleUtilsKt;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.UniText;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RecipientResultHandler implements Function1 {

    public final int $selector;
    public final RecipientActivity activity;

    public RecipientResultHandler(RecipientActivity recipientActivity, int i) {
        this.$selector = i;
        this.activity = recipientActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = null;
        RecipientActivity recipientActivity = this.activity;
        switch (this.$selector) {
            case 0: {
                RecipientActivity.Companion companion = RecipientActivity.companion;
                // Shows the received Throwable in an error dialog hosted by this activity.
                ErrorUtils.showErrorDialog(recipientActivity, (Throwable) obj);
                return Unit.INSTANCE;
            }
            case 1: {
                TransferArguments arguments = (TransferArguments) obj;
                RecipientActivity.Companion companion = RecipientActivity.companion;
                Intent intent;
                // The toggle picks the Compose TransferInputActivity or the older
                // InnerTransferActivity; both receive the same arguments, and the latter reads
                // them under the "EXTRA_ARGUMENTS" extra key.
                if (FeatureToggleUtilsKt.isToggleEnabled(ComposeInnerTransferToggle.INSTANCE)) {
                    intent = TransferInputActivity.Companion.createIntent(recipientActivity, arguments);
                } else {
                    intent = new Intent(recipientActivity, InnerTransferActivity.class).putExtra("EXTRA_ARGUMENTS", arguments);
                }
                recipientActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                KycStatus kycStatus = (KycStatus) obj;
                RecipientActivity.Companion companion = RecipientActivity.companion;
                // The KYC launcher is fetched from the feature API on every call and is given the
                // current status.
                FeatureUtils.getFeature(recipientActivity, KycFeatureApi.class).getLauncher().launch(recipientActivity, kycStatus);
                return Unit.INSTANCE;
            }
            case 3: {
                // Shows the progress and locks the input while loading
                Boolean isLoading = (Boolean) obj;
                RecipientActivity.Companion companion = RecipientActivity.companion;
                // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE; content is made INVISIBLE
                // rather than GONE, so it keeps its layout space while the progress shows.
                recipientActivity.getBinding().progress.setVisibility(isLoading.booleanValue() ? 0 : 8);
                recipientActivity.getBinding().content.setVisibility(isLoading.booleanValue() ? 4 : 0);
                recipientActivity.getBinding().recipientLayout.setEnabled(!isLoading);
                return Unit.INSTANCE;
            }
            case 4: {
                UniText uniText = (UniText) obj;
                RecipientActivity.Companion companion = RecipientActivity.companion;
                TextInputLayout textInputLayout = recipientActivity.getBinding().recipientLayout;
                String errorText;
                // Resource resolves its string id, and ResourceParams formats the id with its
                // args, so args ["5"] fill the resource's first placeholder with "5". EmptyText
                // yields null, and Value uses its raw string.
                if (uniText instanceof UniText.Resource) {
                    errorText = textInputLayout.getContext().getString(((UniText.Resource) uniText).resId);
                } else if (uniText instanceof UniText.ResourceParams) {
                    Context context = textInputLayout.getContext();
                    UniText.ResourceParams params = (UniText.ResourceParams) uniText;
                    String[] args = params.args.toArray(new String[0]);
                    errorText = context.getString(params.resId, Arrays.copyOf(args, args.length));
                } else if (uniText instanceof UniText.EmptyText) {
                    errorText = null;
                } else if (uniText instanceof UniText.Value) {
                    errorText = ((UniText.Value) uniText).value;
                } else {
                    if (uniText instanceof UniText.Composite) {
                        throw null;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                // A null errorText clears any error shown on the TextInputLayout.
                textInputLayout.setError(errorText);
                return Unit.INSTANCE;
            }
            default: {
                RecipientActivity.Companion companion = RecipientActivity.companion;
                RecipientViewModel viewModel = recipientActivity.getViewModel();
                Editable editable = recipientActivity.getBinding().recipientInput.getText();
                // A null Editable becomes an empty string, so the check below sees "" and reports
                // an invalid value instead of failing.
                if (editable != null) {
                    text = editable.toString();
                }
                if (text == null) {
                    text = "";
                }
                RxSchedulersProvider schedulers = viewModel.schedulers;
                // Only the result of StringsKt.Z is tested here; the request below still receives
                // the text exactly as it was read.
                if (StringsKt.Z(text).toString().length() == 0) {
                    viewModel.inputError.l(new UniText.Resource(com.casheron.R.string.common_invalid_value));
                } else {
                    // Looks up the recipient, toggling the loading state around the request
                    CompositeDisposable disposables = viewModel.disposables;
                    // The check is built with the provider's io and main schedulers, and the
                    // result is wrapped twice before subscribing.
                    SingleObserveOn observeOn = viewModel.recipientInteractor.checkRecipient(viewModel.transferData, text)
                            .j(schedulers.io()).f(schedulers.main());
                    // The subscribe step sets loading to true, and the finally step below resets
                    // it to false, so loading covers exactly the lifetime of the request.
                    RecipientStateHandler onSubscribe = new RecipientStateHandler(viewModel, 1);
                    FunctionConsumer subscribeConsumer = new FunctionConsumer(onSubscribe, 12);
                    BiPredicate<Object, Object> equalsPredicate = ObjectHelper.a;
                    SingleDoOnSubscribe doOnSubscribe = new SingleDoOnSubscribe<>(observeOn, subscribeConsumer);
                    RecipientLoadingReset onFinally = new RecipientLoadingReset(viewModel, 1);
                    // SingleDoFinally runs its action after success, after error or on disposal,
                    // so the reset happens even when the request is cancelled.
                    Single single = new SingleDoFinally<>(doOnSubscribe, onFinally);
                    androidx.compose.foundation.contextmenu.a_2 onSuccess = new androidx.compose.foundation.contextmenu.a_2(27,
                            viewModel, text);
                    FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 13);
                    // Selector 2 forwards a failed check's Throwable to the view model's
                    // errorEvent.
                    RecipientStateHandler onError = new RecipientStateHandler(viewModel, 2);
                    // The subscription is handed to the view model's disposables, together with
                    // the success and error consumers.
                    disposables.b(single.h(successConsumer, new FunctionConsumer(onError, 14)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
