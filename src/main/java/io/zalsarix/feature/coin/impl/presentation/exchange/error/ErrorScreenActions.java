/*
 * Provides the four button actions of ErrorOrderCreationActivityRestyle as Function0 values, with
 * the constructor's variant choosing one. Variant 0 goes to the back-pressed dispatcher, 1 routes
 * a deeplink and finishes, 2 opens support and finishes, and every other variant publishes
 * RepeatOrderData on the view model's repeatOrderEvent. ErrorScreenContent creates one instance
 * for each of variants 0 to 3.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.RepeatOrderData;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorScreenActions implements Function0 {
    // Selects which of the action bodies invoke runs
    public final int variant;
    public final ErrorOrderCreationActivityRestyle activity;

    public ErrorScreenActions(ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle, int i) {
        this.variant = i;
        this.activity = errorOrderCreationActivityRestyle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        switch (i) {
            case 0:
                ErrorOrderCreationActivityRestyle.Companion companion = ErrorOrderCreationActivityRestyle.Companion;
                // Unlike variants 1 and 2, this case does not call finish itself; it hands the
                // back action to the activity's dispatcher.
                this.activity.getOnBackPressedDispatcher().c();
                return Unit.INSTANCE;
            case 1:
                ErrorOrderCreationActivityRestyle.Companion companion2 = ErrorOrderCreationActivityRestyle.Companion;
                FeatureUtils.getFeature(this.activity, DeeplinkApi.class).getDeeplinkRouter().route(this.activity, "ErrorOrderCreationActivityRestyle");
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                ErrorOrderCreationActivityRestyle.Companion companion3 = ErrorOrderCreationActivityRestyle.Companion;
                FeatureUtils.getFeature(this.activity, SupportFeatureApi.class).getSupportRouter().openSupport();
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                ErrorOrderCreationActivityRestyle.Companion companion4 = ErrorOrderCreationActivityRestyle.Companion;
                // The view model comes from viewModelLazy, and a Kotlin Lazy initialises on first
                // read. The data holds the from and to currencies and the order amount of
                // newOrder.
                ErrorOrderCreationViewModel value = (ErrorOrderCreationViewModel) this.activity.viewModelLazy.getValue();
                value.repeatOrderEvent.l(new RepeatOrderData(value.newOrder.getFromExchangeAsset().getCryptoCurrency(), value.newOrder.getToExchangeAsset().getCryptoCurrency(), value.newOrder.getOrderAmount()));
                return Unit.INSTANCE;
        }
    }
}
