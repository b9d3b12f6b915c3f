/*
 * Contract for fiat withdrawals: registering a bank account as a withdrawal method, listing
 * methods, getting a fee as text for an account, and placing an order that reports success as a
 * Boolean.
 */
package io.zalsarix.feature.coin.impl.domain.fiat

import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails

import java.math.BigDecimal

interface FiatInteractor {
    suspend fun createFiatWithdrawalMethod(
        fullName: String,
        bankAccountNumber: String,
        bankBic: String,
        bankName: String,
        bankAccountCurrency: String,
    ): BankAccountDetails

    suspend fun getFiatWithdrawalMethods(): List<WithdrawalMethod>

    suspend fun getWithdrawFee(accountId: String): String

    suspend fun createFiatWithdrawalOrder(
        walletId: String, amount: BigDecimal, accountId: Long, reference: String?
    ): Boolean
}
