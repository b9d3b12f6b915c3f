/*
 * Serves three roles for the AML history screen, and the type of target depends on the role an
 * instance is created for. As a swipe-refresh listener it reloads the activity's view model. As an
 * RxJava Consumer it forwards each value to an AmlHistoryViewModelCallback. As a Function3 it
 * passes three values to a combiner and returns the resulting Triple. Only accept reads the
 * opcode.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import kotlin.Triple;

public final class AmlHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Consumer, Function3 {
    // Selects which callback this instance forwards to
    public final int opcode;
    /**
     * Must match the role used: an AmlHistoryActivity for onRefresh, an
     * AmlHistoryViewModelCallback for accept, and b_2 for apply; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public AmlHistoryRefreshListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        androidx.camera.core.processing.concurrent.b_2 combiner =
                (androidx.camera.core.processing.concurrent.b_2) this.target;
        AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
        // The cast fails at runtime if the combiner returns anything other than a Triple.
        Triple triple = (Triple) combiner.invoke(first, second, third);
        return triple;
    }

    @Override
    public void accept(Object value) {
        int opcode = this.opcode;
        // The cast happens before the switch, so a wrong target type fails for every opcode.
        AmlHistoryViewModelCallback callback = (AmlHistoryViewModelCallback) this.target;
        // Every branch, including the default, forwards the value unchanged to the same callback,
        // so the opcode does not change the outcome.
        switch (opcode) {
            case 1: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
            case 2: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
            case 3: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
            case 5: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
            case 6: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
            default: {
                AmlHistoryViewModel.Companion companion = AmlHistoryViewModel.Companion;
                callback.invoke(value);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture triggers reload on the activity's current view model.
        AmlHistoryActivity activity = (AmlHistoryActivity) this.target;
        AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
        AmlHistoryViewModel model = activity.getViewModel();
        model.reload();
    }
}
