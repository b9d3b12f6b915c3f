/*
 * Handles clicks for the exchange activity according to `kind`, and the clicked view is ignored.
 * Kind 0 opens the currency feature's launcher from the activity, and every other kind calls `c()`
 * on the activity's back-pressed dispatcher.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import android.view.View;

import androidx.activity.ComponentActivity;

import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

public final class CoinsExchangeClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final CoinsExchangeActivity activity;

    public CoinsExchangeClickListener(CoinsExchangeActivity coinsExchangeActivity, int kind) {
        this.kind = kind;
        this.activity = coinsExchangeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so 1 or any other kind takes the back branch.
        switch (this.kind) {
            case 0: {
                int index = CoinsExchangeActivity.defaultIndex;
                ComponentActivity activity = this.activity;
                // The currency feature API is looked up through `FeatureUtils` with the activity
                // passed in, and its launcher is started from that same activity.
                FeatureUtils.getFeature(activity, CurrencyFeatureApi.class).getLauncher().launch(activity);
                return;
            }
            default: {
                int index = CoinsExchangeActivity.defaultIndex;
                ComponentActivity activity = this.activity;
                activity.getOnBackPressedDispatcher().c();
                return;
            }
        }
    }
}
