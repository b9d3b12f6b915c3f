package app.mapping;

import android.content.Context;

import io.zalsarix.feature.coin.api.di.CoinFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The action of the coin part's push deeplinks: kind 27 (BrokerDeeplinkListener, a broker order's
 * requestCurrency) and kind 28 (WalletDeeplinkListener, a transfer's currency). Both open the
 * wallet screen of that currency, where the completed order is listed.
 */
public final class ModelConverter implements Function1<Context, Unit> {
	public final String currencyCode;
	public final int kind;

	public ModelConverter(final String currencyCode, final int kind) {
		this.currencyCode = currencyCode;
		this.kind = kind;
	}

	@Override
	public final Unit invoke(final Context context) {
		// The push carries only the code, so it also serves as the screen's title.
		FeatureUtils.getFeature(context, CoinFeatureApi.class).getAssetFeatureLauncher()
				.launch(context, this.currencyCode, this.currencyCode, false);
		return Unit.INSTANCE;
	}
}
