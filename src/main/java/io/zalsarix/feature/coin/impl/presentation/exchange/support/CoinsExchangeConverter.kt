/*
 * Turns portfolio and currency data into rows for the asset pickers, and turns a swap order
 * response into a NewOrder. Each row or asset pairs a currency with its balance, both as a
 * formatted display string and as the raw BigDecimal.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view.AssetRendererView
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.entity.models.SwapOrderResponse
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.Portfolio

import java.math.BigDecimal

object CoinsExchangeConverter {

    /**
     * Drops assets whose code is already in selectedCodes, and those whose balance is zero or
     * negative. For balances 0, 2.5 and 1 with the code of the 1-balance asset selected, only the
     * 2.5 row remains. The order of initialAssets is kept, and duplicate codes are not merged.
     */
    fun buildAssetModels(
        initialAssets: List<Asset>,
        selectedCodes: List<String>,
    ): ArrayList<AssetRendererView.Model> {
        return initialAssets
            .filterNot { selectedCodes.contains(it.cryptoCurrency.coinFormat.code) }
            .filter { it.balance > BigDecimal.ZERO }
            .mapTo(ArrayList<AssetRendererView.Model>()) { asset ->
                AssetRendererView.Model(
                    ExchangeAsset(
                        cryptoCurrency = asset.cryptoCurrency,
                        coinAmount = CoinFormatUtils.formatWithDisplayCode(
                            value = asset.balance,
                            coinFormat = asset.cryptoCurrency.coinFormat,
                        ),
                        rawAmount = asset.balance
                    )
                )
            }
    }

    /**
     * Rows of the coins that can be bought, each with the balance held in it (zero when none).
     */
    fun convertBuyableAssets(
        fromCode: String?,
        portfolio: Portfolio,
        currencies: List<CryptoCurrency>,
    ): List<AssetRendererView.Model> = currencies
        .filterNot { it.coinFormat.code == fromCode }
        .map { currency ->
            val balance = portfolio.assets.find { it.cryptoCurrency.coinFormat.code == currency.coinFormat.code }?.balance ?: BigDecimal.ZERO
            // A currency missing from the portfolio gets a zero balance, and a null fromCode
            // excludes no currency.
            AssetRendererView.Model(ExchangeAsset(currency, CoinFormatUtils.formatWithDisplayCode(balance, currency.coinFormat), balance))
        }

    fun buildNewOrder(
        orderResponse: SwapOrderResponse,
        fromAsset: ExchangeAsset,
        toAsset: ExchangeAsset,
        isBuyOrder: Boolean,
    ): NewOrder {
        // A buy order reads the response amounts the other way round. In a buy order, the source
        // shows secondAssetAmount and the destination shows orderAmount. A sell order shows
        // orderAmount as the source and secondAssetAmount as the destination.
        val sourceAmount = if (isBuyOrder) orderResponse.secondAssetAmount else orderResponse.orderAmount
        val destinationAmount = if (isBuyOrder) orderResponse.orderAmount else orderResponse.secondAssetAmount

        // The copies keep each asset's currency and replace only its amounts, so each display
        // string uses that currency's own coin format.
        return NewOrder(
            fromExchangeAsset = fromAsset.copy(
                coinAmount = CoinFormatUtils.formatWithDisplayCode(
                    value = sourceAmount,
                    coinFormat = fromAsset.cryptoCurrency.coinFormat,
                ),
                rawAmount = orderResponse.secondAssetAmount,
            ),
            toExchangeAsset = toAsset.copy(
                coinAmount = CoinFormatUtils.formatWithDisplayCode(
                    value = destinationAmount,
                    coinFormat = toAsset.cryptoCurrency.coinFormat,
                ),
                rawAmount = orderResponse.orderAmount
            ),
            orderAmount = orderResponse.orderAmount,
            isBuyOrder = isBuyOrder,
            rateId = orderResponse.rateId,
        )
    }
}
