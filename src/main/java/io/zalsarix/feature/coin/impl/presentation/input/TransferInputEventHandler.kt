/*
 * Turns each TransferInputEvent into a change on TransferInputViewModel, which is fetched from the
 * provider anew for every event. Amount, fee, limit and recipient changes rebuild the internal
 * data through updateData or setModel. Error, route, dialog and loading changes copy the screen
 * model through setModel, or write state.value directly. The withdrawal and the wallet list load
 * run as Rx chains registered with addDisposable. Each chain sets isLoading when subscribed,
 * delivers results on the main scheduler and clears isLoading on success or failure. Fee handling
 * centres on extraFee, which holds the fee ranges and a fee type. Amount changes recompute the fee
 * and the minimum, and a fee type change recomputes the fee and maximum, then replays the amount
 * change.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import com.casheron.R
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
import io.zalsarix.lib.core.error.models.TwoFAException
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.models.LimitFactory
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.models.SandwichSliceModel
import io.zalsarix.lib.design.system.models.change
import io.zalsarix.lib.design.system.models.getValue
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeType
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.zalsarix.feature.coin.impl.models.TransferWalletPrice
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal

/** Applies the events of the transfer input screen to its view model. */
internal class TransferInputEventHandler(
    private val activity: () -> TransferInputViewModel
) : (TransferInputEvent) -> Unit {

    /**
     * Every branch reads viewModel.data and model when the event arrives, so it sees
     * changes made by earlier events.
     */
    override fun invoke(event: TransferInputEvent) {
        // The provider is called on every event and never cached, so each branch works on the
        // current view model.
        val viewModel = activity()
        when (event) {
            is OnInputAmountStateChanged -> {
                // The new amount is parsed from the incoming input state using the coin code,
                // before anything is stored.
                val newAmount = event.state.getValue(viewModel.data.coinFormat.code)
                val internalData = viewModel.data
                // The minimum sendable amount is twice the fee for the entered amount
                val updateLimit = viewModel.data.extraFee?.let { extraFee ->
                    val fee = when (extraFee.feeType) {
                        // OPTIMAL selects optimalRanges, and every other fee type falls back to
                        // priorityRanges. For example, if findFee returns 0.0005 for the amount,
                        // the minimum is formatted as 0.001.
                        FeeType.OPTIMAL -> {
                            TransferInputViewModel.findFee(newAmount, extraFee.fee.optimalRanges)
                        }

                        else -> {
                            TransferInputViewModel.findFee(newAmount, extraFee.fee.priorityRanges)
                        }
                    }
                    // With no extraFee, updateLimit is null, so minLimit is cleared.
                    LimitFactory.createMinimum(
                        CoinFormatUtils.formatByCode(
                            fee * BigDecimal.valueOf(2L),
                            viewModel.data.coinFormat.code
                        )
                    )
                }
                // A single update stores the new input state, the minimum and a fee recomputed for
                // newAmount with the current type and price. An absent extraFee stays null.
                viewModel.updateData(
                    internalData.copy(
                        inputAmountState = event.state,
                        minLimit = updateLimit,
                        extraFee = viewModel.data.extraFee?.let {
                            TransferInputViewModel.computeExtraFee(
                                newAmount,
                                extraFee = it.fee,
                                feeType = it.feeType,
                                price = viewModel.data.price
                            )
                        }
                    )
                )
            }

            is OnErrorChange -> {
                // This assigns the copied model to state.value directly rather than going through
                // setModel.
                viewModel.state.value = viewModel.model.copy(
                    throwable = event.throwable
                )
            }

            // Sets the amount to twice the fee findFee returns for zero; with a fee of 0.0005 the
            // field becomes 0.001. The event does nothing when extraFee is null.
            OnSendMinimumClick -> {
                val extraFee = viewModel.data.extraFee
                if (extraFee != null) {
                    val internalData = viewModel.data
                    updateAmount@ run {
                        viewModel.updateData(
                            internalData.copy(
                                inputAmountState = viewModel.data.inputAmountState.change(
                                    value = when (extraFee.feeType) {
                                        FeeType.OPTIMAL -> TransferInputViewModel
                                            .findFee(
                                                BigDecimal.ZERO,
                                                extraFee.fee.optimalRanges
                                            )
                                            .multiply(BigDecimal.valueOf(2L))
                                        else -> TransferInputViewModel
                                            .findFee(
                                                BigDecimal.ZERO,
                                                extraFee.fee.priorityRanges
                                            )
                                            .multiply(BigDecimal.valueOf(2L))
                                    },
                                    viewModel.data.coinFormat.code
                                )
                            )
                        )
                    }
                }
            }

            // Send all: the amount is the balance minus the fee found for the balance itself, or
            // the whole balance when there is no extraFee.
            OnSendAllClick -> {
                val internalData = viewModel.data
                val extraFee = viewModel.data.extraFee
                viewModel.updateData(
                    internalData.copy(
                        inputAmountState = viewModel.data.inputAmountState.change(
                            value = if (extraFee != null) {
                                var value = viewModel.data.balance - when (extraFee.feeType) {
                                    FeeType.OPTIMAL -> TransferInputViewModel.findFee(
                                        viewModel.data.balance,
                                        extraFee.fee.optimalRanges
                                    )

                                    else -> TransferInputViewModel.findFee(
                                        viewModel.data.balance,
                                        extraFee.fee.priorityRanges
                                    )
                                }
                                // The result is clamped at zero. A balance of 0.01 with a fee of
                                // 0.0004 gives 0.0096, while a balance of 0.0003 with that fee
                                // gives 0 instead of -0.0001.
                                if (value < BigDecimal.ZERO) value = BigDecimal.ZERO
                                value
                            } else {
                                viewModel.data.balance
                            },
                            viewModel.data.coinFormat.code
                        )
                    )
                )
            }

            is DismissKycDialog -> {
                // The KYC status is cleared, and throwable is replaced with whatever the event
                // carries.
                viewModel.setModel(
                    viewModel.model.copy(throwable = event.throwable, kycStatus = null)
                )
            }

            is OnWalletChanged -> panic()

            is OnRecipientChanged -> {
                val model = viewModel.model
                val internalData = viewModel.data
                // The when over Recipient covers Address and Phone, so adding a recipient kind
                // requires an icon here.
                val icon = when (event.recipientResult.recipient) {
                    is Recipient.Address -> R.drawable.ill_wallet_28
                    is Recipient.Phone -> R.drawable.ill_phone_28
                }
                // The top slice is kept and only the bottom slice shows the recipient, an address
                // apart from its tag ("?dt="). transferType and data change in one model update.
                val address = WalletAddress.createFrom(event.recipientResult.recipient.value)
                // The bottom text shows the tag through send_recipient_tag only when details is
                // non-null and non-empty; otherwise it uses the plain send_recipient label. The
                // chevron stays on.
                viewModel.setModel(
                    model.copy(
                        transferType = event.recipientResult.transferType,
                        data = internalData.copy(
                            sandwichModel = SandwichModel(
                                topSlice = viewModel.data.sandwichModel.topSlice,
                                bottomSlice = SandwichSliceModel(
                                    icon = CoinImage.Resource(icon),
                                    topText = UniText.Value(address.address),
                                    bottomText = address.details?.takeIf { it.isNotEmpty() }?.let { UniText.ResourceParams(R.string.send_recipient_tag, persistentListOf(it)) } ?: UniText.Resource(R.string.send_recipient),
                                    showChevron = true
                                )
                            ),
                            recipient = event.recipientResult.recipient
                        )
                    )
                )
            }

            is OnFeeTypeChanged -> {
                // This is ignored when no extraFee exists. The fee is recomputed from coinAmount,
                // not re-parsed from the input state; the maximum follows the chosen type, and the
                // minimum too, as the amount's own step above derives it.
                val extraFee = viewModel.data.extraFee
                // The event's feeType is used here; the stored type is replaced only through
                // newFee.
                if (extraFee != null) {
                    // The fee is computed for coinAmount, the amount already held in data, with
                    // the current price.
                    val newFee = TransferInputViewModel.computeExtraFee(
                        coin = viewModel.data.coinAmount,
                        extraFee = extraFee.fee,
                        feeType = event.feeType,
                        price = viewModel.data.price
                    )
                    // The maximum comes from createSendAll with the balance and the new fee, so
                    // switching type moves the send-all ceiling too.
                    viewModel.updateData(
                        viewModel.data.copy(
                            extraFee = newFee,
                            maxLimit = TransferInputViewModel.createSendAll(viewModel.data.balance, newFee, viewModel.data.coinFormat.code)
                        )
                    )
                    // This must run after updateData. The replayed amount event reads
                    // viewModel.data, so it sees newFee and derives the minimum from the new type.
                    invoke(OnInputAmountStateChanged(viewModel.data.inputAmountState))
                }
            }

            is Transfer -> {
                // The disposable goes to the view model. The request sends coin code, recipient
                // value and coinAmount, passes coinFee only when it is above zero (otherwise
                // null), and passes the event's twoFaCode.
                viewModel.addDisposable(
                    viewModel.brokerRepository.createWithdrawal(
                        viewModel.data.coinFormat.code,
                        viewModel.data.recipient.value,
                        viewModel.data.coinAmount,
                        viewModel.data.coinFee.takeIf { it > BigDecimal.ZERO },
                        event.twoFaCode
                    )
                        .subscribeOn(viewModel.schedulersProvider.ioScheduler)
                        .observeOn(viewModel.schedulersProvider.mainScheduler)
                        .doOnSubscribe {
                            // doOnSubscribe runs when subscribe is called, before the request
                            // starts on the io scheduler, so the loading flag is set first.
                            viewModel.setModel(viewModel.model.copy(isLoading = true))
                        }
                        .subscribe(
                            // On success the confirmation closes and the success screen opens
                            // with what was sent.
                            LaunchTransferAction(viewModel),
                            {
                                // On failure, only loading and error change, and showConfirmation
                                // keeps its value. A code request (160) opens the code screen
                                // instead (TransferInputCallback 6); its code comes back as Transfer.
                                viewModel.setModel(
                                    if (it is TwoFAException && it.code == 160) viewModel.model.copy(isLoading = false, route = TransferRouter.Route.LaunchTwoFaInputCode(it.twoFAType))
                                    else viewModel.model.copy(isLoading = false, throwable = it)
                                )
                            }
                        )
                )
            }

            // Continue stores false, while dismissal below stores null, so transferConfirmation
            // distinguishes the two outcomes.
            OnContinueClick -> {
                viewModel.setModel(viewModel.model.copy(transferConfirmation = false))
            }

            // Stores null, which differs from the false set by OnContinueClick.
            DismissConfirmationDialog -> {
                viewModel.setModel(viewModel.model.copy(transferConfirmation = null))
            }

            // Like OnErrorChange, this writes state.value directly to reset route to null.
            ClearRoute -> {
                viewModel.state.value = viewModel.model.copy(route = null)
            }

            // Nulling walletSelectorModel closes the wallet list.
            DismissWalletListDialog -> {
                viewModel.setModel(viewModel.model.copy(walletSelectorModel = null))
            }

            // A non-empty transferWalletPrices list opens the selector at once, with no loading or
            // network work; only an empty list triggers a load.
            OnCoinChevronClick -> {
                if (!viewModel.transferWalletPrices.isEmpty()) {
                    viewModel.setModel(
                        viewModel.model.copy(
                            walletSelectorModel = WalletSelectorModel.Success(viewModel.transferWalletPrices)
                        )
                    )
                } else {
                    // zip waits for wallets, market prices and coin colours, each subscribed on
                    // io. Prices are keyed by code, with later duplicates winning. A failure in
                    // any source fails the whole zip and goes to the error branch.
                    viewModel.addDisposable(
                        Single.zip(
                            viewModel.brokerRepository.getWalletByCurrency(viewModel.data.fiatCode)
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            viewModel.marketRepository.getMarketSummary(viewModel.data.fiatCode)
                                .map { prices -> prices.associateBy { it.code } }
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            viewModel.coinColorInteractor.loadCoinColors()
                                .subscribeOn(viewModel.schedulersProvider.ioScheduler),
                            Function3 { wallets: List<Wallet>, prices: Map<String, Crypto>, colors: Map<String, CoinColor> -> WalletPriceMapper(viewModel).invoke(wallets, prices, colors) as ImmutableList<TransferWalletPrice> }
                        )
                            .doOnSubscribe {
                                // The loading flag is raised as soon as the zip is subscribed.
                                viewModel.setModel(viewModel.model.copy(isLoading = true))
                            }
                            .observeOn(viewModel.schedulersProvider.mainScheduler)
                            .subscribe(
                                {
                                    // On success, loading stops and the selector opens with the
                                    // mapped wallet list.
                                    viewModel.setModel(
                                        viewModel.model.copy(
                                            isLoading = false,
                                            walletSelectorModel = WalletSelectorModel.Success(it)
                                        )
                                    )
                                },
                                {
                                    // On failure, loading stops and the error is stored;
                                    // walletSelectorModel is left as it was.
                                    viewModel.setModel(
                                        viewModel.model.copy(isLoading = false, throwable = it)
                                    )
                                }
                            )
                    )
                }
            }

            // The recipient screen is chosen from the current recipient's kind. Only the address
            // route carries detailsType.
            OnRecipientChevronClick -> {
                val model = viewModel.model
                val route = when (viewModel.data.recipient) {
                    is Recipient.Address -> TransferRouter.Route.LaunchAddressRecipient(
                        coinCode = viewModel.data.coinFormat.code,
                        coinName = viewModel.data.coinFormat.name,
                        detailsType = viewModel.data.detailsType
                    )
                    is Recipient.Phone -> TransferRouter.Route.LaunchPhoneRecipient(
                        coinCode = viewModel.data.coinFormat.code,
                        coinName = viewModel.data.coinFormat.name
                    )
                }
                // Only route changes; the rest of the model is copied from the snapshot taken
                // above.
                viewModel.setModel(model.copy(route = route))
            }

            // Retry sets loading and clears the error before loadData runs, so the error view goes
            // away at once.
            OnRepeatClick -> {
                viewModel.setModel(viewModel.model.copy(isLoading = true, throwable = null))
                viewModel.loadData()
            }
        }
    }
}

/** Pairs the given wallet with each fee it receives. */
internal fun pairWithWallet(wallet: Wallet): (Fee) -> Pair<Wallet, Fee> = { fee -> Pair(wallet, fee) }
