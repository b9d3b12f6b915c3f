/*
 * Supplies Compose previews with one FiatWalletWithdrawModel built from
 * FakeWallets.fakeFiatWallet, leaving every other constructor parameter of the model at its
 * default value.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel

internal class FiatWalletWithdrawParams : PreviewParameterProvider<FiatWalletWithdrawModel> {
    override val values: Sequence<FiatWalletWithdrawModel>
        get() = sequenceOf(
            FiatWalletWithdrawModel(
                fiatWallet = FakeWallets.fakeFiatWallet
            )
        )

}
