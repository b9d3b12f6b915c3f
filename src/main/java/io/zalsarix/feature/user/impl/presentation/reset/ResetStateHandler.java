/*
 * Turns two signals of the reset request into ResetPasswordViewModel events. Kind 0 receives the
 * subscription's Disposable and hands TRUE to progressEvent's j. Any other kind hands the received
 * Throwable to errorEvent's j.
 */
package io.zalsarix.feature.user.impl.presentation.reset;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Показ прогресса при подписке и передача ошибки во вьюмодель.
public final class ResetStateHandler implements Function1 {
    public final int kind;
    public final ResetPasswordViewModel model;

    public ResetStateHandler(ResetPasswordViewModel resetPasswordViewModel, int i) {
        kind = i;
        model = resetPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Disposable disposable = (Disposable) obj;
                model.progressEvent.j(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // Any nonzero kind lands here, so obj must be a Throwable or the cast fails.
                Throwable error = (Throwable) obj;
                model.errorEvent.j(error);
                return Unit.INSTANCE;
            }
        }
    }
}
