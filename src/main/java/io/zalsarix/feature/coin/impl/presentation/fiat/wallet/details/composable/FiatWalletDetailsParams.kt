/*
 * Gives Compose previews one sample model with a currency code and name, leaving balance, groups
 * and guid at their defaults.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel

private class FiatWalletDetailsParams : PreviewParameterProvider<FiatWalletDetailsModel> {
    /**
     * A single value means a preview using this provider renders once.
     */
    override val values: Sequence<FiatWalletDetailsModel>
        get() = sequenceOf(FiatWalletDetailsModel(currencyCode = "CHF", currencyName = "Switzerland Common"))
}
