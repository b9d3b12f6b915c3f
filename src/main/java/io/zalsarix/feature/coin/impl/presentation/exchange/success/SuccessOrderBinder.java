/*
 * Maps an integer id fixed at construction to one of four actions on a SuccessOrderActivity, so
 * one class serves as several one-argument Kotlin callbacks. Id 0 opens the
 * "ErrorOrderCreationActivity" route through the deeplink feature's controller and closes the
 * activity. Ids 1 and 2 fill the first and second asset rows of the view binding from an
 * ExchangeAsset, and any other id writes a String into the info text. The argument type the
 * callback expects depends entirely on the id, and every call returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success;

import android.view.View;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessOrderBinder implements Function1 {
    /**
     * Picks the branch in invoke for the object's whole life, so a given instance always casts its
     * argument the same way.
     */
    public final int id;
    public final SuccessOrderActivity activity;

    public SuccessOrderBinder(SuccessOrderActivity successOrderActivity, int i) {
        this.id = i;
        this.activity = successOrderActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        SuccessOrderActivity successOrderActivity = this.activity;
        switch (i) {
            case 0:
                // The view is cast but not otherwise used, and a non-View argument still fails
                // here with ClassCastException.
                View view = (View) obj;
                int stable = SuccessOrderActivity.STABLE;
                FeatureUtils.getFeature(successOrderActivity, DeeplinkApi.class).getController().open(successOrderActivity, "ErrorOrderCreationActivity");
                // finish runs only after the error route has been requested, so the success screen
                // closes behind the newly opened one.
                successOrderActivity.finish();
                break;
            case 1:
                ExchangeAsset exchangeAsset = (ExchangeAsset) obj;
                int stable2 = SuccessOrderActivity.STABLE;
                successOrderActivity.getBinding().firstAmountText.setText(exchangeAsset.getCoinAmount());
                successOrderActivity.getBinding().firstCoinNameText.setText(exchangeAsset.getCryptoCurrency().getCoinFormat().getName());
                // The same coin code feeds both the main icon and the alternate icon, which keeps
                // the two thumbnails in step.
                ImageViewUtils.loadCoinThumbnail(successOrderActivity.getBinding().firstCoinIcon, exchangeAsset.getCryptoCurrency().getCoinFormat().getCode());
                ImageViewUtils.loadCoinThumbnail(successOrderActivity.getBinding().firstCoinIconAlt, exchangeAsset.getCryptoCurrency().getCoinFormat().getCode());
                break;
            case 2:
                ExchangeAsset exchangeAsset2 = (ExchangeAsset) obj;
                int stable3 = SuccessOrderActivity.STABLE;
                // Mirrors case 1 for the second asset row, with the name and both icons taken from
                // the asset's coin format.
                successOrderActivity.getBinding().secondAmountText.setText(exchangeAsset2.getCoinAmount());
                successOrderActivity.getBinding().secondCoinNameText.setText(exchangeAsset2.getCryptoCurrency().getCoinFormat().getName());
                ImageViewUtils.loadCoinThumbnail(successOrderActivity.getBinding().secondCoinIcon, exchangeAsset2.getCryptoCurrency().getCoinFormat().getCode());
                ImageViewUtils.loadCoinThumbnail(successOrderActivity.getBinding().secondCoinIconAlt, exchangeAsset2.getCryptoCurrency().getCoinFormat().getCode());
                break;
            default:
                // Every id other than 0, 1 and 2 lands here, so a wrong id paired with a
                // non-String argument fails on this cast.
                String str = (String) obj;
                int stable4 = SuccessOrderActivity.STABLE;
                successOrderActivity.getBinding().infoText.setText(str);
                break;
        }
        return Unit.INSTANCE;
    }
}
