/*
 * Handles the events of ErrorOrderCreationActivity; the variant chosen at construction decides
 * which of eight bodies runs on each invoke. Variants 0, 1 and 6 leave the screen, each followed
 * by finish: variant 0 follows a deeplink route, variant 1 opens the support screen, and variant 6
 * starts a new buy flow from RepeatOrderData. Variant 2 builds such RepeatOrderData from the view
 * model's current order. Variants 3, 4, 5 and the default bind asset, icon, details and amount
 * values into the activity's view binding.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error;

import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.RepeatOrderData;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorActivityCallbacks implements Function1 {
    // Selects which of the callback bodies invoke runs
    public final int variant;
    public final ErrorOrderCreationActivity activity;

    public ErrorActivityCallbacks(ErrorOrderCreationActivity errorOrderCreationActivity, int i) {
        this.variant = i;
        this.activity = errorOrderCreationActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The activity finishes right after the route call on the same path, so the error
                // screen is removed from the back stack once the route is requested.
                FeatureUtils.getFeature(this.activity, DeeplinkApi.class).getDeeplinkRouter().route(this.activity, "ErrorOrderCreationActivity");
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                FeatureUtils.getFeature(this.activity, SupportFeatureApi.class).getSupportRouter().openSupport();
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                ErrorOrderCreationViewModel value = this.activity.getViewModel();
                // The repeat data copies the currencies of the order's from and to assets and the
                // order amount, read from newOrder as it stands at this moment.
                value.repeatOrderEvent.l(new RepeatOrderData(value.newOrder.getFromExchangeAsset().getCryptoCurrency(), value.newOrder.getToExchangeAsset().getCryptoCurrency(), value.newOrder.getOrderAmount()));
                return Unit.INSTANCE;
            case 3:
                ExchangeAsset fromAsset = (ExchangeAsset) obj;
                this.activity.getBinding().amountText.setText(fromAsset.getCoinAmount());
                // Cases 3 and 4 both take an ExchangeAsset. The from case also fills the amount
                // text with the asset's coin amount, while the to case only loads an icon keyed by
                // the coin format code.
                ImageViewUtils.loadCoinThumbnail(this.activity.getBinding().fromCoinIcon, fromAsset.getCryptoCurrency().getCoinFormat().getCode());
                return Unit.INSTANCE;
            case 4:
                ExchangeAsset toAsset = (ExchangeAsset) obj;
                ImageViewUtils.loadCoinThumbnail(this.activity.getBinding().toCoinIcon, toAsset.getCryptoCurrency().getCoinFormat().getCode());
                return Unit.INSTANCE;
            case 5:
                String str = (String) obj;
                // An empty string hides both the label and the text with View.GONE (8). Any other
                // string shows both with View.VISIBLE (0) and sets the text. A null string throws
                // NullPointerException on length.
                if (str.length() == 0) {
                    this.activity.getBinding().detailsLabel.setVisibility(8);
                    this.activity.getBinding().detailsText.setVisibility(8);
                } else {
                    this.activity.getBinding().detailsLabel.setVisibility(0);
                    this.activity.getBinding().detailsText.setVisibility(0);
                    this.activity.getBinding().detailsText.setText(str);
                }
                return Unit.INSTANCE;
            case 6:
                RepeatOrderData repeatOrderData = (RepeatOrderData) obj;
                // startBuy is called through the companion with the currencies and amount carried
                // by the event, and then the error screen finishes.
                CoinsExchangeActivityRestyle.Companion.startBuy(CoinsExchangeActivityRestyle.companion, this.activity, repeatOrderData.getFromCryptoCurrency(), repeatOrderData.getToCryptoCurrency(), repeatOrderData.getAmount());
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                String text = (String) obj;
                this.activity.getBinding().amountText.setText(text);
                return Unit.INSTANCE;
        }
    }
}
