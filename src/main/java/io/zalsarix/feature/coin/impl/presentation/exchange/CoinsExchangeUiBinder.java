/*
 * Serves as fourteen callbacks for the coin exchange screen, with the branch picked by an id fixed
 * at construction. Id 0 shows errors, ids 1 to 4 handle clicks by calling into the activity's view
 * model, id 8 navigates, and the remaining ids draw observed values (assets, input settings,
 * visibility, rate, validation state, amount text and fee) onto the activity's binding. Every
 * branch works through the same activity, its getViewModel and getBinding. Many render branches
 * end by requesting focus on currencyEditText, so the amount field stays focused after each
 * update.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import io.zalsarix.feature.coin.impl.databinding.WidgetAssetChooseBinding;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.AdditionalInfoState;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeRate;
import io.zalsarix.feature.coin.impl.presentation.exchange.models.InputSettings;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRoute;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRouter;
import io.zalsarix.feature.coin.impl.presentation.exchange.widgets.AssetChooseWidget;
import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils;
import io.zalsarix.lib.common.view.ColorLinkKt;
import io.zalsarix.lib.common.view.UniText;
import io.zalsarix.lib.common.view.UniTextKt;
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoinsExchangeUiBinder implements Function1 {
    /**
     * Ids 0 to 12 have their own cases; any other value reaches the default branch, which expects
     * a UniText.
     */
    public final int callbackId;
    public final CoinsExchangeActivity activity;

    public CoinsExchangeUiBinder(CoinsExchangeActivity coinsExchangeActivity, int i) {
        this.callbackId = i;
        this.activity = coinsExchangeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = 0;
        CoinsExchangeActivity coinsExchangeActivity = this.activity;
        switch (this.callbackId) {
            case 0:
                Throwable it = (Throwable) obj;
                int i2 = CoinsExchangeActivity.defaultIndex;
                ErrorUtils.showErrorDialog(coinsExchangeActivity, it);
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                int i3 = CoinsExchangeActivity.defaultIndex;
                coinsExchangeActivity.getViewModel().selectPaymentAsset();
                return Unit.INSTANCE;
            case 2:
                View it3 = (View) obj;
                int i4 = CoinsExchangeActivity.defaultIndex;
                coinsExchangeActivity.getViewModel().selectBuyableAsset();
                return Unit.INSTANCE;
            case 3:
                View it4 = (View) obj;
                int i5 = CoinsExchangeActivity.defaultIndex;
                CoinsExchangeViewModel viewModel = coinsExchangeActivity.getViewModel();
                // Flips isBuyAmount, for example true to false. When the value is null it is left
                // unset, but saveLimitsState runs in both cases.
                LiveData mutableLiveData = viewModel.isBuyAmount;
                Boolean boolE = (Boolean) mutableLiveData.e();
                if (boolE != null) {
                    mutableLiveData.l(Boolean.valueOf(!boolE.booleanValue()));
                }
                viewModel.saveLimitsState();
                return Unit.INSTANCE;
            case 4:
                View it5 = (View) obj;
                int i6 = CoinsExchangeActivity.defaultIndex;
                CoinsExchangeViewModel viewModel2 = coinsExchangeActivity.getViewModel();
                // Fills in the from asset's whole raw amount, as formatted eight-digit text in
                // limitText and as a number in amount; nothing is set when fromAsset has no value.
                ExchangeAsset exchangeAssetE = viewModel2.fromAsset.e();
                if (exchangeAssetE != null) {
                    viewModel2.limitText.l(CoinFormatUtils.formatEightDigits(exchangeAssetE.getRawAmount()));
                    viewModel2.amount.l(exchangeAssetE.getRawAmount());
                }
                // Switches input off the buy side only when it is on it, and saves limits only in
                // that case.
                if (viewModel2.isBuyAmount()) {
                    viewModel2.isBuyAmount.l(Boolean.FALSE);
                    viewModel2.saveLimitsState();
                }
                return Unit.INSTANCE;
            case 5:
                ExchangeAsset it6 = (ExchangeAsset) obj;
                int i7 = CoinsExchangeActivity.defaultIndex;
                // Shows the given asset in the first chooser widget: its amount, its name and a
                // remote-style icon loaded by coin code. Case 6 does the same for the second
                // widget.
                AssetChooseWidget firstAssetChooseWidget = coinsExchangeActivity.getBinding().firstAssetChooseWidget;
                String coinAmount = it6.getCoinAmount();
                String name = it6.getCryptoCurrency().getCoinFormat().getName();
                String code = it6.getCryptoCurrency().getCoinFormat().getCode();
                WidgetAssetChooseBinding widgetBinding = firstAssetChooseWidget.binding;
                widgetBinding.amountTextView.setText(coinAmount);
                widgetBinding.nameTextView.setText(name);
                CircleIconView iconView = widgetBinding.iconView;
                iconView.setStyle(CircleIconView.Style.Remote.INSTANCE);
                ImageViewUtils.loadCoinIcon(iconView, code);
                coinsExchangeActivity.getBinding().currencyEditText.requestFocus();
                return Unit.INSTANCE;
            case 6:
                ExchangeAsset it7 = (ExchangeAsset) obj;
                int i8 = CoinsExchangeActivity.defaultIndex;
                AssetChooseWidget secondAssetChooseWidget = coinsExchangeActivity.getBinding().secondAssetChooseWidget;
                String coinAmount2 = it7.getCoinAmount();
                String name2 = it7.getCryptoCurrency().getCoinFormat().getName();
                String code2 = it7.getCryptoCurrency().getCoinFormat().getCode();
                WidgetAssetChooseBinding widgetBinding2 = secondAssetChooseWidget.binding;
                widgetBinding2.amountTextView.setText(coinAmount2);
                widgetBinding2.nameTextView.setText(name2);
                CircleIconView iconView2 = widgetBinding2.iconView;
                iconView2.setStyle(CircleIconView.Style.Remote.INSTANCE);
                ImageViewUtils.loadCoinIcon(iconView2, code2);
                coinsExchangeActivity.getBinding().currencyEditText.requestFocus();
                return Unit.INSTANCE;
            case 7:
                InputSettings it8 = (InputSettings) obj;
                int i9 = CoinsExchangeActivity.defaultIndex;
                // The two codes trade places with the input side: when input is in the buy crypto,
                // valueTextView shows the pay code and firstLabel shows the buy code, and the
                // other way round otherwise.
                if (it8.isInputInBuyCrypto()) {
                    coinsExchangeActivity.getBinding().valueTextView.setText(it8.getPayCryptoCode());
                    coinsExchangeActivity.getBinding().firstLabel.setText(it8.getBuyCryptoCode());
                } else {
                    coinsExchangeActivity.getBinding().valueTextView.setText(it8.getBuyCryptoCode());
                    coinsExchangeActivity.getBinding().firstLabel.setText(it8.getPayCryptoCode());
                }
                // The maximum number of decimals and the hint for the amount field come from the
                // same settings, so they change together with the codes.
                coinsExchangeActivity.getBinding().currencyEditText.setMaxDecimal(it8.getMaxDecimal());
                coinsExchangeActivity.getBinding().currencyEditText.setHint(it8.getInputHint());
                return Unit.INSTANCE;
            case 8:
                CoinsExchangeRoute it9 = (CoinsExchangeRoute) obj;
                // getClass throws NullPointerException if router is null; the navigation itself
                // goes through the static CoinsExchangeRouter.navigate.
                coinsExchangeActivity.router.getClass();
                CoinsExchangeRouter.navigate(coinsExchangeActivity, it9);
                return Unit.INSTANCE;
            case 9:
                Boolean it10 = (Boolean) obj;
                int i10 = CoinsExchangeActivity.defaultIndex;
                // When the flag is true, the navigation bar takes main_color_2 and the group and
                // second divider are VISIBLE (0). When it is false, the bar takes main_color_1 and
                // both are INVISIBLE (4), so they keep their layout space.
                coinsExchangeActivity.getWindow().setNavigationBarColor(ColorLinkKt.resolveAttrColor(coinsExchangeActivity, it10.booleanValue() ? com.casheron.R.attr.zalsarix_main_color_2 : com.casheron.R.attr.zalsarix_main_color_1));
                coinsExchangeActivity.getBinding().group.setVisibility(!it10.booleanValue() ? 4 : 0);
                coinsExchangeActivity.getBinding().secondDivider.setVisibility(it10.booleanValue() ? 0 : 4);
                TextView feeView = coinsExchangeActivity.getBinding().feeTextView;
                // i starts at 0, which is VISIBLE, so the fee view shows when the flag is true and
                // is GONE (8) when it is false, freeing its space.
                if (!it10.booleanValue()) {
                    i = 8;
                }
                feeView.setVisibility(i);
                if (it10.booleanValue()) {
                    coinsExchangeActivity.getBinding().currencyEditText.requestFocus();
                }
                return Unit.INSTANCE;
            case 10:
                ExchangeRate it11 = (ExchangeRate) obj;
                int i11 = CoinsExchangeActivity.defaultIndex;
                // Fills the rate template with the asset code and shows the rate text; both views
                // are made visible here and no branch hides them again.
                coinsExchangeActivity.getBinding().balanceTextView.setText(coinsExchangeActivity.getString(com.casheron.R.string.exchange_with_rate_template, it11.getAssetCode()));
                coinsExchangeActivity.getBinding().hintTextView.setText(it11.getAssetRate());
                coinsExchangeActivity.getBinding().balanceTextView.setVisibility(0);
                coinsExchangeActivity.getBinding().hintTextView.setVisibility(0);
                return Unit.INSTANCE;
            case 11:
                AdditionalInfoState it12 = (AdditionalInfoState) obj;
                int i12 = CoinsExchangeActivity.defaultIndex;
                // On error, the field, first label and amount label all turn red; otherwise the
                // field and label return to the theme's primary text colour and the amount label
                // returns to hint_text.
                if (it12.isError()) {
                    coinsExchangeActivity.getBinding().currencyEditText.setTextColor(ContextCompat.getColor(coinsExchangeActivity, com.casheron.R.color.zalsarix_red_1));
                    coinsExchangeActivity.getBinding().firstLabel.setTextColor(ContextCompat.getColor(coinsExchangeActivity, com.casheron.R.color.zalsarix_red_1));
                    coinsExchangeActivity.getBinding().amountLabel.setTextColor(ContextCompat.getColor(coinsExchangeActivity, com.casheron.R.color.zalsarix_red_1));
                } else {
                    coinsExchangeActivity.getBinding().currencyEditText.setTextColor(ColorLinkKt.resolveAttrColor(coinsExchangeActivity, com.casheron.R.attr.zalsarix_primary_text));
                    coinsExchangeActivity.getBinding().firstLabel.setTextColor(ColorLinkKt.resolveAttrColor(coinsExchangeActivity, com.casheron.R.attr.zalsarix_primary_text));
                    coinsExchangeActivity.getBinding().amountLabel.setTextColor(ContextCompat.getColor(coinsExchangeActivity, com.casheron.R.color.hint_text));
                }
                TextView amountLabel = coinsExchangeActivity.getBinding().amountLabel;
                UniTextKt.bindText(amountLabel, it12.getInfoText());
                coinsExchangeActivity.getBinding().currencyEditText.requestFocus();
                return Unit.INSTANCE;
            case 12:
                String it13 = (String) obj;
                int i13 = CoinsExchangeActivity.defaultIndex;
                // The display value and the raw value are set to the same string, so the field
                // shows exactly what it will report as raw.
                coinsExchangeActivity.getBinding().currencyEditText.setDisplayValue(it13);
                coinsExchangeActivity.getBinding().currencyEditText.setRaw(it13);
                coinsExchangeActivity.getBinding().currencyEditText.requestFocus();
                return Unit.INSTANCE;
            default:
                UniText it14 = (UniText) obj;
                int i14 = CoinsExchangeActivity.defaultIndex;
                // Default branch: binds the UniText to the fee view without changing its
                // visibility, which case 9 controls.
                TextView feeTextView = coinsExchangeActivity.getBinding().feeTextView;
                UniTextKt.bindText(feeTextView, it14);
                return Unit.INSTANCE;
        }
    }
}
