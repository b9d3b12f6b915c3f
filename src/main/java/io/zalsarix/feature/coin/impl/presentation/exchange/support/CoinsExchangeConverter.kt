package io.zalsarix.feature.coin.impl.presentation.exchange.support

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view.AssetRendererView
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.entity.models.SwapOrderResponse
import io.zalsarix.lib.entity.models.parcelable.Asset

import java.math.BigDecimal

object CoinsExchangeConverter {

    /**
     * Builds chooser rows in the order of initialAssets. Assets whose code is already selected are
     * skipped, as are those with zero or negative balance. An empty input gives an empty list.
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
                        fullVolume = CoinFormatUtils.formatWithDisplayCode(
                            amount = asset.balance,
                            format = asset.cryptoCurrency.coinFormat,
                            includeCode = true
                        ),
                        volume = asset.balance
                    )
                )
            }
    }

    /**
     * Picks which response amount each side displays, depending on isBuyOrder.
     */
    fun buildNewOrder(
        orderResponse: SwapOrderResponse,
        fromAsset: ExchangeAsset,
        toAsset: ExchangeAsset,
        isBuyOrder: Boolean,
    ): NewOrder {
        // For example, a buy with orderAmount 2 and secondAssetAmount 100 formats the source as
        // 100 and the destination as 2. A non-buy order reverses them.
        val sourceAmount = if (isBuyOrder) orderResponse.secondAssetAmount else orderResponse.orderAmount
        val destinationAmount = if (isBuyOrder) orderResponse.orderAmount else orderResponse.secondAssetAmount

        return NewOrder(
            fromAsset = fromAsset.copy(
                fullVolume = CoinFormatUtils.formatWithDisplayCode(
                    amount = sourceAmount,
                    format = fromAsset.cryptoCurrency.coinFormat,
                    includeCode = true
                ),
                volume = orderResponse.secondAssetAmount,
            ),
            toAsset = toAsset.copy(
                fullVolume = CoinFormatUtils.formatWithDisplayCode(
                    amount = destinationAmount,
                    format = toAsset.cryptoCurrency.coinFormat,
                    includeCode = true
                ),
                volume = orderResponse.orderAmount
            ),
            rate = orderResponse.orderAmount,
            isPipsMinus = isBuyOrder,
            orderId = orderResponse.rateId,
        )
    }
}
