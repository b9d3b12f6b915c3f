/*
 * Routes callbacks from several Android, Google Play services Tasks and RxJava interfaces to one
 * stored target object. The int kind picks, separately in each method, which type the target is
 * cast to and what is called on it. One instance is built with a target and a kind and is then
 * passed wherever one of the implemented interfaces is expected. For example, ResetPasswordHandler
 * wraps ResetStateHandler objects with kinds 3 and 4 as RxJava consumers. The kinds listed in the
 * accept, apply, onActivityResult and onApplyWindowInsets switches never overlap, while e,
 * onComplete and onSuccess ignore kind. The target must have the type the chosen branch casts to,
 * or a ClassCastException is thrown.
 */
package io.zalsarix.feature.user.impl.presentation.registration;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.camera.core.ImageProxy;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.zalsarix.feature.aml.impl.models.VerificationResultDetails;
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivityCallback;
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderViewModel;
import io.zalsarix.feature.coin.color.impl.domain.CoinColorInteractorImpl;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.feature.currency.impl.launcher.CurrencyDialogCallback2;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel;
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractorImpl;
import io.zalsarix.feature.push.impl.presentation.PushClickActivity;
import io.zalsarix.feature.remote.config.impl.domain.RemoteConfigInteractorImpl;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordActivity;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.reset.ResetStateHandler;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity;
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel;
import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.zalsarix.lib.common.presentation.view.models.EdgeBottomPadding;
import io.intercom.android.sdk.activities.IntercomSheetActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import kotlinx.collections.immutable.ImmutableList;

import aml.order.lambda.AmlOrderResultHandler;
import scanner.ActionDispatcher;

// Общий класс для нескольких лямбд: ветка выбирается по kind.
public final class DelegatingListener
        implements OnSuccessListener,
        PopupMenu.OnMenuItemClickListener,
        Consumer,
        ActivityResultCallback,
        FragmentResultListener,
        OnApplyWindowInsetsListener,
        Function,
        OnCompleteListener {

    /**
     * Set once in the constructor, so a given instance always takes the same branch in each
     * switching callback.
     */
    public final int kind;

    /**
     * Object the callbacks delegate to. Its required type depends on kind and on which callback
     * runs; for example, kind 3 in accept needs a ResetStateHandler.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a null target fails only when a branch calls a method
     * on it.
     */
    public DelegatingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Each listed kind hands obj unchanged to the target's invoke and drops the result. Kind
        // pairs such as 0 and 1, 3 and 4, or 11 and 12, and the triple 22 to 24, run identical
        // code, so only the target instance tells them apart.
        switch (i) {
            case 0: {
                SignUpStateHandler handler = (SignUpStateHandler) target;
                SignUpViewModel.Companion companion = SignUpViewModel.companion;
                handler.invoke(obj);
                return;
            }
            case 1: {
                SignUpStateHandler handler = (SignUpStateHandler) target;
                SignUpViewModel.Companion companion = SignUpViewModel.companion;
                handler.invoke(obj);
                return;
            }
            case 3: {
                ResetStateHandler handler = (ResetStateHandler) target;
                ResetPasswordViewModel.Companion companion = ResetPasswordViewModel.companion;
                handler.invoke(obj);
                return;
            }
            case 4: {
                ResetStateHandler handler = (ResetStateHandler) target;
                ResetPasswordViewModel.Companion companion = ResetPasswordViewModel.companion;
                handler.invoke(obj);
                return;
            }
            case 11: {
                CurrencyDialogCallback2 callback = (CurrencyDialogCallback2) target;
                CurrencyDialogViewModel.Companion companion = CurrencyDialogViewModel.companion;
                callback.invoke(obj);
                return;
            }
            case 12: {
                CurrencyDialogCallback2 callback = (CurrencyDialogCallback2) target;
                CurrencyDialogViewModel.Companion companion = CurrencyDialogViewModel.companion;
                callback.invoke(obj);
                return;
            }
            case 14: {
                MultiEventDispatcher dispatcher = (MultiEventDispatcher) target;
                int defaultValue = TwoFaProposalInteractorImpl.defaultValue;
                dispatcher.invoke(obj);
                return;
            }
            case 15: {
                ((kotlin.sequences.a_2) target).invoke(obj);
                return;
            }
            case 16: {
                kotlin.sequences.a_2 function = (kotlin.sequences.a_2) target;
                PushClickActivity.Companion companion = PushClickActivity.companion;
                function.invoke(obj);
                return;
            }
            case 19: {
                MultiEventDispatcher dispatcher = (MultiEventDispatcher) target;
                int defaultValue = RemoteConfigInteractorImpl.defaultValue;
                dispatcher.invoke(obj);
                return;
            }
            case 20: {
                kotlin.sequences.a_2 function = (kotlin.sequences.a_2) target;
                int defaultValue = RemoteConfigInteractorImpl.defaultValue;
                function.invoke(obj);
                return;
            }
            case 22: {
                AmlOrderResultHandler handler = (AmlOrderResultHandler) target;
                AmlOrderViewModel.Companion companion = AmlOrderViewModel.Companion;
                handler.invoke(obj);
                return;
            }
            case 23: {
                AmlOrderResultHandler handler = (AmlOrderResultHandler) target;
                AmlOrderViewModel.Companion companion = AmlOrderViewModel.Companion;
                handler.invoke(obj);
                return;
            }
            case 24: {
                AmlOrderResultHandler handler = (AmlOrderResultHandler) target;
                AmlOrderViewModel.Companion companion = AmlOrderViewModel.Companion;
                handler.invoke(obj);
                return;
            }
            // Any kind not listed above lands here and needs an ActionDispatcher target, including
            // kinds that other methods handle, such as 2 or 10.
            default: {
                ((ActionDispatcher) target).invoke(obj);
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Each branch returns the target function's result after a checked cast to that branch's
        // type (ImmutableList, Boolean, Map or VerificationResultDetails). A result of another
        // type throws ClassCastException, while null passes the cast.
        switch (i) {
            case 10: {
                io.intercom.android.sdk.m5.utils.a_2 function = (io.intercom.android.sdk.m5.utils.a_2) target;
                CurrencyDialogViewModel.Companion companion = CurrencyDialogViewModel.companion;
                return (ImmutableList) function.invoke(obj);
            }
            case 13: {
                io.intercom.android.sdk.m5.utils.a_2 function = (io.intercom.android.sdk.m5.utils.a_2) target;
                int defaultValue = TwoFaProposalInteractorImpl.defaultValue;
                return (Boolean) function.invoke(obj);
            }
            case 17:
                return (Map) ((kotlin.sequences.a_2) target).invoke(obj);
            case 18:
                return (Map) ((kotlin.sequences.a_2) target).invoke(obj);
            case 21: {
                kotlin.sequences.a_2 function = (kotlin.sequences.a_2) target;
                AmlOrderViewModel.Companion companion = AmlOrderViewModel.Companion;
                return (VerificationResultDetails) function.invoke(obj);
            }
            case 27:
                return (Map) ((kotlin.sequences.a_2) target).invoke(obj);
            // Every unlisted kind, such as 28, ends here. obj must be a Throwable, but its value
            // plays no part: the result is always the cachedValue of the interactor's
            // localRepository.
            default: {
                CoinColorInteractorImpl interactor = (CoinColorInteractorImpl) target;
                Throwable error = (Throwable) obj;
                return interactor.localRepository.cachedValue;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 5: {
                // The AppViewModel is read when the result arrives. On a result code of -1 the
                // pending action is retried. On any other code, such as 0 for a cancel,
                // pendingAction is set to null so it cannot be retried later. With no view model,
                // neither step happens.
                BaseComposeActivity activity = (BaseComposeActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                AppViewModel viewModel = activity.viewModelHolder.getValue();
                // -1 — RESULT_OK
                if (result.getResultCode() == -1) {
                    if (viewModel != null) {
                        viewModel.retryPendingAction();
                    }
                } else if (viewModel != null) {
                    viewModel.pendingAction = null;
                }
                return;
            }
            default:
                // Every kind other than 5 passes the target, cast to IntercomSheetActivity, and
                // the result to that class's static l.
                IntercomSheetActivity.l((IntercomSheetActivity) this.target, (ActivityResult) obj);
                return;
        }
    }

    /**
     * Ignores both kind and requestKey, so every instance treats the target as an
     * AmlHistoryActivityCallback. On Android 13 and later the value comes from a_2.q(bundle); on
     * earlier versions the parcelable stored under RESULT_SINGLE_COIN is read directly.
     */
    @Override
    public void e(Bundle bundle, String requestKey) {
        AmlHistoryActivityCallback callback = (AmlHistoryActivityCallback) this.target;
        Object result;
        if (VersionUtils.isAndroid13OrLater()) {
            result = com.google.firebase.crashlytics.internal.a_2.q(bundle);
        } else {
            result = bundle.getParcelable("RESULT_SINGLE_COIN");
        }
        // A missing value throws IllegalStateException before the callback runs, so the callback
        // never receives null.
        if (result == null) {
            throw new IllegalStateException("Required value was null.");
        }
        callback.invoke(result);
    }

    // Маски типов отступов: 8 — клавиатура (ime), 7 — системные панели.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            // Bottom padding is offset_small alone while mask 8 is visible. Otherwise it is
            // offset_small plus the bottom of the mask-7 Insets. For example, a 16 px offset and a
            // 48 px bar bottom give 64, which drops to 16 when the keyboard shows. Left, top and
            // right padding keep their current values.
            case 2: {
                AppCompatActivity activity = (ResetPasswordActivity) target;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                int smallOffset = activity.getResources().getDimensionPixelSize(com.casheron.R.dimen.offset_small);
                if (windowInsetsCompat.isVisible(8)) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), smallOffset);
                } else {
                    int bottomPadding = smallOffset + windowInsetsCompat.e(7).bottom;
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
                }
                // The insets are returned as received, so views further down still see them.
                return windowInsetsCompat;
            }
            // Left, top and right padding are replaced by the sides of the mask-7 Insets,
            // overwriting any padding set in the layout. The bottom becomes the mask-8 bottom when
            // mask 8 is visible, else 0 for EdgeBottomPadding.ZERO, else the mask-7 bottom. For
            // example, with a 300 px keyboard and 48 px bars, the bottom is 300 while the keyboard
            // shows, and 48 (or 0 for ZERO) once it hides.
            default: {
                EdgeBottomPadding padding = (EdgeBottomPadding) target;
                int defaultCode = BaseActivity.DEFAULT_CODE;
                Insets barInsets = windowInsetsCompat.e(7);
                boolean keyboardVisible = windowInsetsCompat.isVisible(8);
                Insets keyboardInsets = windowInsetsCompat.e(8);
                int bottomPadding = keyboardVisible ? keyboardInsets.bottom : padding == EdgeBottomPadding.ZERO ? 0 : barInsets.bottom;
                view.setPadding(barInsets.left, barInsets.top, barInsets.right, bottomPadding);
                return windowInsetsCompat;
            }
        }
    }

    /**
     * Ignores kind and the task's outcome. The ImageProxy is closed whether the task succeeded,
     * failed or was cancelled, which releases the frame so CameraX can deliver the next one.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((ImageProxy) this.target).close();
    }

    /**
     * Ignores kind. Every success value goes to the target as a MultiEventDispatcher, the same
     * type accept uses for kinds 14 and 19.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((MultiEventDispatcher) this.target).invoke(obj);
    }
}
