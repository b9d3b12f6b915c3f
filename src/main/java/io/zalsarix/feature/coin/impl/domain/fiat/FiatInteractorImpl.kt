/*
 * Implements the fiat withdrawal contract by running each BrokerRepository call in withContext on
 * dispatchersProvider.ioScheduler and mapping the results into presentation models. The class
 * holds no state, so calls need no order, and repository errors reach the caller.
 */
package io.zalsarix.feature.coin.impl.domain.fiat

import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.entity.models.FiatOperationType
import io.zalsarix.lib.format.NumberFormatUtils

import java.math.BigDecimal

import kotlinx.coroutines.withContext

internal class FiatInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider,
) : FiatInteractor {
    override suspend fun createFiatWithdrawalMethod(
        fullName: String,
        bankAccountNumber: String,
        bankBic: String,
        bankName: String,
        bankAccountCurrency: String,
    ) = withContext(dispatchersProvider.ioScheduler) {
        // The repository takes the currency before the BIC and bank name, unlike this method's
        // parameters, so keep this order when editing.
        brokerRepository.createWallet(
            fullName, bankAccountNumber, bankAccountCurrency, bankBic, bankName
        ).run {
            // Constructor arguments are positional: id, BIC, bank name, account number, full name,
            // currency.
            BankAccountDetails(
                this.id,
                this.bankBic,
                this.bankName,
                this.bankAccountNumber,
                this.fullName,
                this.bankAccountCurrency
            )
        }
    }

    override suspend fun getFiatWithdrawalMethods(): List<WithdrawalMethod> =
        withContext(dispatchersProvider.ioScheduler) {
            // Each fetched entry becomes one WithdrawalMethod in the same order; an empty result
            // gives an empty list.
            brokerRepository.fetchProfile().map {
                WithdrawalMethod(
                    it.id,
                    it.fullName,
                    it.bankAccountNumber,
                    it.bankAccountCurrency,
                    it.bankBic,
                    it.bankName
                )
            }
        }

    override suspend fun getWithdrawFee(accountId: String) =
        withContext(dispatchersProvider.ioScheduler) {
            // Returns the fee percent as text produced by NumberFormatUtils with the flag false,
            // not as a number.
            NumberFormatUtils.formatAmount(
                brokerRepository.fetchFiatOperation(
                    code = accountId,
                    operationType = FiatOperationType.WITHDRAW
                ).feePercent,
                false
            )
        }

    override suspend fun createFiatWithdrawalOrder(
        walletId: String,
        amount: BigDecimal,
        accountId: Long,
        reference: String?
    ) = withContext(dispatchersProvider.ioScheduler) {
        // The accountId goes in as the time argument and the reference as the note, and only
        // isSuccess of the result is returned.
        brokerRepository.submitTimedAmount(
            code = walletId,
            amount = amount,
            time = accountId,
            note = reference
        ).isSuccess
    }
}
