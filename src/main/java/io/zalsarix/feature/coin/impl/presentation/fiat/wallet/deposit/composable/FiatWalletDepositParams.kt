/*
 * Provides sample FiatWalletDepositModel values to Compose previews through
 * PreviewParameterProvider, built with the shared preview helpers.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.FiatWalletDepositModel

@Suppress("MatchingDeclarationName")
private class FiatWalletDepositParams : PreviewParameterProvider<FiatWalletDepositModel> {
    /**
     * There is only one sample, and it has loading set to true, so previews that use this provider
     * render the deposit screen in its loading state with a bank list and an instruction message.
     */
    override val values: Sequence<FiatWalletDepositModel> = sequenceOf(
        createFiatWalletDepositPreviewModel(
            listIntermediaryBanks = createFiatBankPreviewList(),
            selectedBankName = "Bank A",
            message = "Initiate a wire transfer to the bank account shown above. Funds will be credited within 1-2 business days.",
            loading = true,
        ),
    )
}
