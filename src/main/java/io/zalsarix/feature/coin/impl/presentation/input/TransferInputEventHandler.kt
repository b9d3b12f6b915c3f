package io.zalsarix.feature.coin.impl.presentation.input

import com.casheron.R
import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.WalletSelectorModel
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.ClearRoute
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.DismissConfirmationDialog
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.DismissKycDialog
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.DismissWalletListDialog
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnCoinChevronClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnContinueClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnErrorChange
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnFeeTypeChanged
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnInputAmountStateChanged
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnRecipientChanged
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnRecipientChevronClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnRepeatClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnSendAllClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnSendMinimumClick
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.OnWalletChanged
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputEvent.Transfer
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.models.LimitFactory
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.SandwichSliceModel
import io.zalsarix.lib.design.system.models.change
import io.zalsarix.lib.design.system.models.getValue
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeType
import io.reactivex.Single
import java.math.BigDecimal

/** Applies the events of the transfer input screen to its view model. */
internal class TransferInputEventHandler(
    private val activity: TransferInputActivity
) : (TransferInputEvent) -> Unit {

    /**
     * Every branch reads viewModel.currentData and currentModel when the event arrives, so it sees
     * changes made by earlier events.
     */
    override fun invoke(event: TransferInputEvent) {
        val viewModel = activity.viewModel
        when (event) {
            is OnInputAmountStateChanged -> {
                // The amount is parsed from the new input state with the coin's code. It drives
                // both the minimum limit and the fee recomputed below.
                val newAmount = getValue(event.state, viewModel.currentData.coinFormat.code)
                val internalData = viewModel.currentData
                // The minimum sendable amount is twice the fee for the entered amount
                val updateLimit = viewModel.currentData.extraFee?.let { extraFee ->
                    val fee = when (extraFee.feeType) {
                        FeeType.OPTIMAL -> {
                            TransferInputViewModel.findFee(newAmount, extraFee.fee.optimalRanges)
                        }

                        FeeType.PRIORITY -> {
                            TransferInputViewModel.findFee(newAmount, extraFee.fee.priorityRanges)
                        }
                    }
                    // The fee is doubled and formatted as the minimum hint. For example, a fee of
                    // 0.0005 for this amount gives a minimum of 0.001.
                    LimitFactory.createMinimum(
                        CoinFormatUtils.formatByCode(
                            fee * BigDecimal.valueOf(2L),
                            viewModel.currentData.coinFormat.code,
                            withoutGrouping = true,
                            hasChevron = true
                        )
                    )
                }
                // When extraFee is null, limit becomes null too, so coins without an extra fee
                // show no minimum.
                viewModel.updateData(
                    internalData.copy(
                        inputAmountState = event.state,
                        limit = updateLimit,
                        extraFee = viewModel.currentData.extraFee?.let {
                            // The fee is recomputed for the new amount under the current fee type,
                            // so the shown fee follows what is typed.
                            TransferInputViewModel.computeExtraFee(
                                newAmount,
                                extraFee = it.fee,
                                feeType = it.feeType,
                                price = viewModel.currentData.price
                            )
                        }
                    )
                )
            }

            is OnErrorChange -> {
                // This assigns viewState.value directly rather than going through updateModel.
                // Only the error changes.
                viewModel.viewState.value = viewModel.currentModel.copy(
                    error = event.throwable
                )
            }

            // This does nothing when there is no extraFee. The fee is looked up at amount zero,
            // and doubling it matches the minimum rule above. For example, a zero-amount fee of
            // 0.0002 sets the amount to 0.0004.
            OnSendMinimumClick -> {
                val extraFee = viewModel.currentData.extraFee
                if (extraFee != null) {
                    val internalData = viewModel.currentData
                    updateAmount@ run {
                        viewModel.updateData(
                            internalData.copy(
                                inputAmountState = change(
                                    viewModel.currentData.inputAmountState,
                                    newAmount = when (extraFee.feeType) {
                                        FeeType.OPTIMAL -> TransferInputViewModel
                                            .findFee(
                                                BigDecimal.ZERO,
                                                extraFee.fee.optimalRanges
                                            )
                                            .multiply(BigDecimal.valueOf(2L))
                                        FeeType.PRIORITY -> TransferInputViewModel
                                            .findFee(
                                                BigDecimal.ZERO,
                                                extraFee.fee.priorityRanges
                                            )
                                            .multiply(BigDecimal.valueOf(2L))
                                    },
                                    viewModel.currentData.coinFormat.code
                                )
                            )
                        )
                    }
                }
            }

            // The fee is looked up for the whole balance, not for the resulting amount. For
            // example, a balance of 1.0 with a fee of 0.001 sends 0.999.
            OnSendAllClick -> {
                val internalData = viewModel.currentData
                val extraFee = viewModel.currentData.extraFee
                viewModel.updateData(
                    internalData.copy(
                        inputAmountState = change(
                            viewModel.currentData.inputAmountState,
                            newAmount = if (extraFee != null) {
                                var value = viewModel.currentData.balance - when (extraFee.feeType) {
                                    FeeType.OPTIMAL -> TransferInputViewModel.findFee(
                                        viewModel.currentData.balance,
                                        extraFee.fee.optimalRanges
                                    )

                                    FeeType.PRIORITY -> TransferInputViewModel.findFee(
                                        viewModel.currentData.balance,
                                        extraFee.fee.priorityRanges
                                    )
                                }
                                // A fee larger than the balance would give a negative amount, so
                                // the amount is clamped to zero.
                                if (value < BigDecimal.ZERO) value = BigDecimal.ZERO
                                value
                            } else {
                                // Without an extra fee, the full balance is sent.
                                viewModel.currentData.balance
                            },
                            viewModel.currentData.coinFormat.code
                        )
                    )
                )
            }

            is DismissKycDialog -> {
                // Closing the KYC dialog also sets the error from the event, which may replace any
                // earlier error.
                viewModel.updateModel(
                    viewModel.currentModel.copy(error = event.throwable, kycDialog = null)
                )
            }

            is OnWalletChanged -> panic()

            is OnRecipientChanged -> {
                val model = viewModel.currentModel
                val internalData = viewModel.currentData
                // The when covers every Recipient kind without an else. A new kind needs its own
                // icon branch here, and another route below.
                val icon = when (event.recipientResult.recipient) {
                    is Recipient.Address -> R.drawable.ill_wallet_28
                    is Recipient.Phone -> R.drawable.ill_phone_28
                }
                // The top slice is kept and only the bottom slice shows the recipient.
                // transferType and data change in one model update.
                viewModel.updateModel(
                    model.copy(
                        transferType = event.recipientResult.transferType,
                        data = internalData.copy(
                            sandwichModel = SandwichModel(
                                topSlice = viewModel.currentData.sandwichModel.topSlice,
                                bottomSlice = SandwichSliceModel(
                                    icon = CoinImage.Resource(icon),
                                    mainText = UniText.Value(event.recipientResult.recipient.value),
                                    subText = UniText.Resource(R.string.send_recipient),
                                    showPrefix = true
                                )
                            ),
                            recipient = event.recipientResult.recipient
                        )
                    )
                )
            }

            is OnFeeTypeChanged -> {
                // This is ignored when no extraFee exists. The fee is recomputed from coinAmount,
                // not re-parsed from the input state.
                val extraFee = viewModel.currentData.extraFee
                if (extraFee != null) {
                    viewModel.updateData(
                        viewModel.currentData.copy(
                            extraFee = TransferInputViewModel.computeExtraFee(
                                coin = viewModel.currentData.coinAmount,
                                extraFee = extraFee.fee,
                                feeType = event.feeType,
                                price = viewModel.currentData.price
                            )
                        )
                    )
                }
            }

            is Transfer -> {
                // The subscription is kept in viewModel.disposables, so it is disposed together
                // with the view model's other work.
                viewModel.disposables.add(
                    viewModel.brokerRepository.transfer(
                        currencyCode = viewModel.currentData.coinFormat.code,
                        recipient = viewModel.currentData.recipient.value,
                        amount = viewModel.currentData.coinAmount,
                        extraFee = null,
                        code2Fa = event.code2Fa
                    )
                        .subscribeOn(viewModel.schedulersProvider.ioScheduler)
                        .observeOn(viewModel.schedulersProvider.mainScheduler)
                        .doOnSubscribe {
                            // subscribeOn delivers onSubscribe on the subscribing thread, so
                            // loading is shown before the request runs.
                            viewModel.updateModel(viewModel.currentModel.copy(loading = true))
                        }
                        .subscribe(
                            {
                                // On success, showConfirmation becomes false, the same as
                                // OnContinueClick, not null.
                                viewModel.updateModel(
                                    viewModel.currentModel.copy(
                                        loading = false,
                                        showConfirmation = false
                                    )
                                )
                            },
                            {
                                // On failure, only loading and error change, and showConfirmation
                                // keeps its value.
                                viewModel.updateModel(
                                    viewModel.currentModel.copy(loading = false, error = it)
                                )
                            }
                        )
                )
            }

            // showConfirmation has distinct false and null values. Continue sets false, and
            // dismissal sets null.
            OnContinueClick -> {
                viewModel.updateModel(viewModel.currentModel.copy(showConfirmation = false))
            }

            DismissConfirmationDialog -> {
                viewModel.updateModel(viewModel.currentModel.copy(showConfirmation = null))
            }

            ClearRoute -> {
                // This writes viewState directly to drop the route, so later states carry no
                // route.
                viewModel.viewState.value = viewModel.currentModel.copy(route = null)
            }

            DismissWalletListDialog -> {
                viewModel.updateModel(viewModel.currentModel.copy(walletSelector = null))
            }

            OnCoinChevronClick -> {
                // Prices already held in walletPrices are reused and nothing is loaded.
                if (!viewModel.walletPrices.isEmpty()) {
                    viewModel.updateModel(
                        viewModel.currentModel.copy(
                            walletSelector = WalletSelectorModel.Success(viewModel.walletPrices)
                        )
                    )
                } else {
                    // Wallets, prices and coin colors load in parallel on the io scheduler and are
                    // combined by WalletPriceMapper. If any source fails, the whole zip fails and
                    // goes to the error branch.
                    viewModel.disposables.add(
                        Single.zip(
                            viewModel.brokerRepository.getWallets(viewModel.currentData.fiatCode)
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            viewModel.marketRepository.getPrices(viewModel.currentData.fiatCode)
                                .map(HistoryCreationDispatcher(28))
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            viewModel.coinColorInteractor.getCoinColors()
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            WalletPriceMapper(viewModel)
                        )
                            .doOnSubscribe {
                                // No subscribeOn applies to the zip itself, so this runs on the
                                // thread that calls subscribe.
                                viewModel.updateModel(viewModel.currentModel.copy(loading = true))
                            }
                            .observeOn(viewModel.schedulersProvider.mainScheduler)
                            .subscribe(
                                {
                                    viewModel.updateModel(
                                        viewModel.currentModel.copy(
                                            loading = false,
                                            walletSelector = WalletSelectorModel.Success(it)
                                        )
                                    )
                                },
                                {
                                    viewModel.updateModel(
                                        viewModel.currentModel.copy(loading = false, error = it)
                                    )
                                }
                            )
                    )
                }
            }

            OnRecipientChevronClick -> {
                val model = viewModel.currentModel
                // The route follows the current recipient kind. Only the address route carries
                // detailsType.
                val route = when (viewModel.currentData.recipient) {
                    is Recipient.Address -> TransferRouter.Route.LaunchAddressRecipient(
                        code = viewModel.currentData.coinFormat.code,
                        coinCodeName = viewModel.currentData.coinFormat.name,
                        detailsType = viewModel.currentData.detailsType
                    )
                    is Recipient.Phone -> TransferRouter.Route.LaunchPhoneRecipient(
                        code = viewModel.currentData.coinFormat.code,
                        coinCodeName = viewModel.currentData.coinFormat.name
                    )
                }
                viewModel.updateModel(model.copy(route = route))
            }

            // Loading is turned on and the error cleared before loadData, so the error view goes
            // away at once.
            OnRepeatClick -> {
                viewModel.updateModel(viewModel.currentModel.copy(loading = true, error = null))
                viewModel.loadData()
            }
        }
    }
}

/** Pairs the given wallet with each fee it receives. */
internal fun pairWithWallet(wallet: Wallet): (Fee) -> Pair<Wallet, Fee> = { fee -> Pair(wallet, fee) }
