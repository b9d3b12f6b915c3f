/*
 * Click listener bound to an AssetActivity whose type code picks the action: 0 calls c() on the
 * activity's back-pressed dispatcher, and any other code looks up CurrencyFeatureApi through
 * FeatureUtils and launches its launcher from the activity.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import android.view.View;

import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

public final class AssetClickListener implements View.OnClickListener {

    public final int type;

    public final AssetActivity activity;

    public AssetClickListener(AssetActivity activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int stable = AssetActivity.stable;
                activity.getOnBackPressedDispatcher().c();
                break;
            default:
                int stable1 = AssetActivity.stable;
                // The feature is looked up on each click rather than held in a field.
                FeatureUtils.getFeature(activity, CurrencyFeatureApi.class).getLauncher().launch(activity);
                break;
        }
    }
}
