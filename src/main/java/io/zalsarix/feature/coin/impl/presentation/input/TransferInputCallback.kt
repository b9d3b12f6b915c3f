/*
 * Runs one of several transfer-input steps of TransferInputViewModel, picked by the integer index
 * given at construction, so one Function1 class can serve many steps. Index 0 builds the screen's
 * input data from a wallet, a fee and a crypto rate, then starts the view model's next load step.
 * Indices 1 to 3 move the wallet selector through loading, success and error. Index 4 turns a
 * wallet into a Single of the wallet and an optional fee, and indices 5 and 6 set loading and
 * handle a failure. Each branch replaces the shared model through copy, so fields it does not name
 * are kept.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.lifecycle.viewModelScope
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferInputData
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.models.WalletRatePairModel
import io.zalsarix.feature.coin.impl.models.WalletSelectorModel
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.core.error.models.TwoFAException
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.models.InputAmountStateFactory
import io.zalsarix.lib.design.system.models.LimitFactory
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.SandwichSliceModel
import io.zalsarix.lib.design.system.utils.CoinImageUtils
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeType
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * Callbacks of [TransferInputViewModel]; [callback] selects which one is run.
 */
class TransferInputCallback(
    private val viewModel: TransferInputViewModel,
    private val callback: Int
) : Function1<Any, Any> {

    /**
     * p1 has no fixed type: each branch casts it to what that index expects, so a caller passing
     * the wrong type for its index gets a ClassCastException. Every branch except 4 returns Unit.
     */
    override fun invoke(p1: Any): Any {
        return when (callback) {
            0 -> {
                // p1 must be a Triple in the order wallet, fee, crypto for the destructuring to
                // get the right parts.
                val (wallet, feeSize, crypto) = p1 as Triple<Wallet, Fee, Crypto>

                TransferInputViewModel.Companion. run {
                    // Formatted once and used twice: as the sandwich value and as the send-all
                    // limit when no fee info is available.
                    val balance = CoinFormatUtils.formatByCode(
                        amount = wallet.balance,
                        code = wallet.cryptoCurrency.coinFormat.code,
                        withName = true,
                        withFiat = true,
                    )
                    // A zero amount is used both to compute the fee info and to derive the minimum
                    // below.
                    val amount = BigDecimal.ZERO

                    // May return null, in which case minimum stays null and maximum falls back to
                    // the whole formatted balance.
                    val feeInfo = computeExtraFee(
                        coinAmount = amount,
                        fee = feeSize,
                        feeType = FeeType.PRIORITY,
                        marketPrice = crypto.marketPrice
                    )

                    // The model is assigned before the load step below is launched, so that step
                    // starts after this data is in place.
                    viewModel.model = viewModel.model.copy(
                        false,
                        additionalData = TransferInputData(
                            fiat = wallet.fiatCode,
                            sandwichModel = SandwichModel(
                                first = SandwichSliceModel(
                                    image = CoinImage.Remote(
                                        url = CoinImageUtils.buildImageUrl(
                                            currencyCode = wallet.cryptoCurrency.coinFormat.code,
                                            urlFormat = "%s/static/img/thumb?file=%s.png&w=%d",
                                        ),
                                    ),
                                    value = UniText.Value(balance),
                                    title = UniText.Value(wallet.cryptoCurrency.coinFormat.name),
                                    copyClipboard = false
                                ),
                                second = SandwichSliceModel(
                                    image = when (viewModel.savedStateFacade.getTransferArguments().recipient) {
                                        is Recipient.Address -> CoinImage.Resource(
                                            res = R.drawable.ill_wallet_28,
                                        )
                                        is Recipient.Phone -> CoinImage.Resource(
                                            res = R.drawable.ill_phone_28,
                                        )
                                    },
                                    value = UniText.Value(viewModel.savedStateFacade.getTransferArguments().recipient.value),
                                    title = UniText.Resource(R.string.send_recipient),
                                    copyClipboard = true
                                ),
                            ),
                            coinToFiat = InputAmountStateFactory.createCoinToFiat(
                                coin = wallet.cryptoCurrency.coinFormat.code,
                                fiat = wallet.fiatCode,
                                marketPrice = crypto.marketPrice
                            ),
                            coinFormat = wallet.cryptoCurrency.coinFormat,
                            coinBalance = wallet.balance,
                            marketPrice = crypto.marketPrice,
                            verificationType = CryptoCurrency.getDetailsType(wallet.cryptoCurrency),
                            recipient = viewModel.savedStateFacade.getTransferArguments().recipient,
                            minimum = feeInfo?.run {
                                // minimum is twice the fee charged for a zero amount
                                val minimal = when (feeType) {
                                    // The fee info's own type picks which range table calculateFee
                                    // uses for the zero amount.
                                    FeeType.PRIORITY -> calculateFee(amount, fee.priorityRanges)
                                    FeeType.OPTIMAL -> calculateFee(amount, fee.optimalRanges)
                                }.multiply(BigDecimal.valueOf(2L))
                                // For example, a zero-amount fee of 0.0005 gives a minimum of
                                // 0.001, formatted with coin name and fiat.
                                LimitFactory.createMinimum(
                                    CoinFormatUtils.formatByCode(
                                        amount = minimal,
                                        code = wallet.cryptoCurrency.coinFormat.code,
                                        withName = true,
                                        withFiat = true,
                                    )
                                )
                            },
                            maximum = feeInfo?.run {
                                // The maximum is the balance minus the fee charged on the full
                                // balance. For example, a balance of 1.0 with a fee of 0.01 gives
                                // 0.99.
                                val allCoins = wallet.balance.run {
                                    // Here this is the wallet balance, so the fee is looked up for
                                    // the full balance, not for the zero amount.
                                    val feeSize = when (feeType) {
                                        FeeType.PRIORITY -> calculateFee(this, fee.priorityRanges)
                                        FeeType.OPTIMAL -> calculateFee(this, fee.optimalRanges)
                                    }
                                    val sub = this - feeSize

                                    // Clamps at zero, so a fee of 1.5 on a balance of 1.0 gives a
                                    // send-all of 0, not a negative amount.
                                    if (sub < BigDecimal.ZERO)
                                        BigDecimal.ZERO
                                    else
                                        sub
                                }
                                LimitFactory.createSendAll(
                                    CoinFormatUtils.formatByCode(
                                        amount = allCoins,
                                        code = wallet.cryptoCurrency.coinFormat.code,
                                        withName = true,
                                        withFiat = true,
                                    )
                                )
                            } ?: LimitFactory.createSendAll(balance),
                            fee = feeInfo,
                        ),
                    )
                }

                // Runs loadDataStep on the IO dispatcher inside viewModelScope, so it is cancelled
                // together with the view model.
                viewModel.viewModelScope.launch(viewModel.dispatchersProvider.io()) {
                    viewModel.loadDataStep()
                }
                Unit
            }
            // Puts the selector in its loading state, sized by the stored count of wallets with a
            // positive balance.
            1 -> {
                viewModel.model = viewModel.model.copy(
                    walletSelectorModel = WalletSelectorModel.Loading(
                        count = viewModel.preferencesContainer.getPreferences().walletsPositiveBalanceCount
                    )
                )
                Unit
            }
            2 -> {
                val wallets = p1 as ImmutableList<WalletRatePairModel>

                // The list is stored even when the selector is closed, so later reads can still
                // use it.
                viewModel.transferWalletPrices = wallets

                // A null selector (for example after case 3 clears it) is not reopened by a result
                // that arrives late.
                if (viewModel.model.walletSelectorModel != null)
                    viewModel.model = viewModel.model.copy(
                        walletSelectorModel = WalletSelectorModel.Success(
                            wallets = wallets
                        )
                    )
                Unit
            }
            3 -> {
                // Stores the error and clears the selector, which also makes a later case 2 result
                // skip the model update.
                viewModel.model = viewModel.model.copy(
                    error = p1 as Throwable,
                    walletSelectorModel = null,
                )
                Unit
            }
            4 -> {
                val wallet = p1 as Wallet

                // An internal transfer needs no fee request, so the wallet is paired with a null
                // fee at once.
                if (viewModel.model.transferType == TransferType.INTERNAL)
                    // Case 4 returns this Single instead of Unit, so its caller must chain on the
                    // result.
                    Single.just(wallet to null)
                else
                    viewModel.brokerRepository.getTransferFee(
                        coin = viewModel.savedStateFacade.getTransferArguments().coinCode,
                        recipient = viewModel.savedStateFacade.getTransferArguments().recipient.value,
                        amount = wallet.balance,
                    ).map { fee ->
                        wallet to fee
                    }
            }
            5 -> {
                // Set here and cleared by case 6 or by LaunchTransferAction.
                viewModel.model = viewModel.model.copy(
                    isLoading = true,
                )
                Unit
            }
            6 -> {
                TransferInputViewModel.Companion. apply {
                    val throwable = p1 as Throwable

                    // Only a TwoFAException with code 160 goes to code entry; any other throwable
                    // is shown as an error.
                    if (
                        throwable is TwoFAException
                        && throwable.code == 160
                    ) {
                        // Ends loading and routes to two-factor code input, using the confirm type
                        // the exception carries.
                        viewModel.model = viewModel.model.copy(
                            isLoading = false,
                            route = TransferRouter.Route.LaunchTwoFaInputCode(
                                twoFaConfirmType = throwable.twoFAType,
                            )
                        )
                    } else {
                        // Unlike the two-factor path, which sets false, this path sets isLoading
                        // to null.
                        viewModel.model = viewModel.model.copy(
                            error = throwable,
                            isLoading = null,
                        )
                    }
                }
                Unit
            }
            else -> {
                // Unknown indices write to modelState.value directly, while every other branch
                // assigns model. p1 must be a Throwable here.
                viewModel.modelState.value = viewModel.model.copy(
                    error = p1 as Throwable,
                )
                Unit
            }
        }
    }
}
