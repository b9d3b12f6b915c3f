/*
 * Dispatches View clicks to one of seven targets chosen by kind, casting the target to the type
 * its branch expects. A kind with no case falls to the history-row branch.
 */
package io.zalsarix.feature.user.impl.presentation.reset;

import android.view.View;

import androidx.activity.ComponentActivity;

import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView;
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.HistoryVerificationRendererView;
import io.zalsarix.lib.common.view.click.SafeOnClickListener;
import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;
import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import kotlin.jvm.functions.Function1;

// Общий обработчик нажатий для нескольких экранов: ветка выбирается по kind.
public final class ResetClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ResetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                ComponentActivity activity = (ResetPasswordActivity) target;
                ResetPasswordActivity.Companion companion = ResetPasswordActivity.companion;
                activity.getOnBackPressedDispatcher().c();
                return;
            }
            // Passes the clicked view itself to the function and drops the function's return
            // value.
            case 1: {
                ((Function1) target).invoke(view);
                return;
            }
            // Moves the cursor after the last character before forwarding the click, so the
            // forwarded listener sees the cursor at the end. With no listener set, only the cursor
            // moves.
            case 2: {
                PinEditText pinEditText = (PinEditText) target;
                int state = PinEditText.defaultState;
                pinEditText.setSelection(pinEditText.getText().length());
                View.OnClickListener onClickListener = pinEditText.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                return;
            }
            case 3:
                IntercomCarouselActivity.l((IntercomCarouselActivity) target, view);
                return;
            case 4:
                ((SafeOnClickListener) target).onSafeClick();
                return;
            case 5: {
                ((AmlVerificationsListRendererView.ViewHolder) target).closeClickListener.invoke();
                return;
            }
            // Also reached by any unknown kind. A row whose verificationId is null ignores the
            // click; otherwise the id and the isCompleted flag go to itemClickCallback.
            default: {
                HistoryVerificationRendererView.ViewHolder holder = (HistoryVerificationRendererView.ViewHolder) target;
                String id = holder.verificationId;
                if (id != null) {
                    holder.itemClickCallback.invoke(id, holder.isCompleted);
                }
                return;
            }
        }
    }
}
