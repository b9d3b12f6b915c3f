/*
 * Runs one of three screen actions for the AML history activity, picked by opcode, and returns
 * Unit. Each action works through the activity's view model. Opcode 0 posts a navigation event, 1
 * publishes the content's single-coin list, and any other value clears the coin filter.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import io.zalsarix.feature.aml.impl.presentation.history.support.OpenSimpleVerificationScreen;
import io.zalsarix.lib.design.system.dialog.models.SingleCoin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmlHistoryCallback implements Function0 {
    // Selects which action this instance performs
    public final int opcode;
    public final AmlHistoryActivity activity;

    public AmlHistoryCallback(AmlHistoryActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        AmlHistoryActivity activity = this.activity;
        switch (opcode) {
            case 0: {
                AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
                AmlHistoryViewModel model = activity.getViewModel();
                // The same singleton route instance is posted each time this action runs.
                model.routeEvent.setValue(OpenSimpleVerificationScreen.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
                AmlHistoryViewModel model = activity.getViewModel();
                List<SingleCoin> list = model.getContent().getSingleCoinList();
                // When the content has no coin list nothing is posted, so coinsEvent observers see
                // no update.
                if (list != null) {
                    model.coinsEvent.setValue(list);
                }
                return Unit.INSTANCE;
            }
            default: {
                AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
                AmlHistoryViewModel viewModel = activity.getViewModel();
                // filterByCoin is called with null rather than a coin; what null means is decided
                // by the view model.
                viewModel.filterByCoin(null);
                return Unit.INSTANCE;
            }
        }
    }
}
