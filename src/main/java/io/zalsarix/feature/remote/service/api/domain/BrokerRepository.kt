package io.zalsarix.feature.remote.service.api.domain

import io.zalsarix.lib.entity.models.AssetHistoryFilter
import io.zalsarix.lib.entity.models.FiatOperationType
import io.zalsarix.lib.entity.models.PromoCodeSource
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.single.SingleMap
import java.io.Serializable
import java.math.BigDecimal

/**
 * Two styles mix here: suspend members run when called from a coroutine, while Rx members deliver
 * results only once subscribed. Any? and star-projected results must be cast by the caller.
 */
interface BrokerRepository {

    /**
     * Amounts are BigDecimal so decimal scale stays exact; Double would introduce rounding.
     */
    suspend fun submitAmount(first: String, second: String, amount: BigDecimal, flag: Boolean, count: Int): Any?

    fun fetchByCodes(first: String, second: String, third: String): SingleMap<*, *>

    /**
     * Only optional may be null; every other argument is required.
     */
    suspend fun submitDetails(
        first: String,
        second: String,
        third: String,
        fourth: String,
        optional: String?,
        last: String
    ): Any?

    suspend fun fetchFiatOperation(code: String, operationType: FiatOperationType): Any?

    suspend fun refresh()

    suspend fun fetchProfile(): Any?

    fun fetchAssetDetails(asset: String, walletId: String, type: String): SingleMap<*, *>
    fun fetchWallets(): SingleMap<*, *>
    suspend fun fetchSettings(): Any?
    suspend fun createWallet(accountId: String, assetId: String, label: String, purpose: String, mnemonic: String): Any?
    suspend fun changePassword(userId: String, old: String, new: String, repeat: String): Any?
    suspend fun submitTimedAmount(code: String, amount: BigDecimal, time: Long, note: String?): Any?
    fun cancelOrder(txId: String): Completable
    fun fetchOrders(txType: String, direction: String, page: String, marketCode: String): SingleMap<*, *>
    suspend fun fetchCurrencies(): Any?
    fun resendVerificationCode(email: String): Completable
    fun fetchCoinInfo(symbol: String, network: String): SingleMap<*, *>
    /**
     * Returns Unit, so failure can only surface as a thrown exception. referenceId may be null.
     */
    suspend fun verifyCode(email: String, code: String, referenceId: String?, sessionToken: String)
    /**
     * filter, walletId and exchangeId are optional; page is an Int.
     */
    fun fetchTransactionHistory(filter: String?, walletId: String?, flag: Boolean, page: Int, exchangeId: String?): SingleMap<*, *>
    /**
     * FlowableSingleSingle passes on the source's sole item; a second item from the source is
     * signalled as an error.
     */
    fun observeBalance(assetId: String): FlowableSingleSingle<*>
    fun getReferralInfo(): SingleMap<*, *>
    suspend fun requestPasswordReset(email: String): Any?
    suspend fun updateProfile(value: String)
    suspend fun disableTwoFactor(code: String): Any?
    fun enableTwoFactor(code: String): FlowableSingleSingle<*>
    suspend fun fetchTransactions(accountKey: String, walletId: String): Any?
    fun getAccountInfo(): SingleMap<*, *>
    fun getExchangeRates(): SingleMap<*, *>
    fun fetchMarketOrders(page: Int, side: String, marketCode: String, type: String): SingleMap<*, *>
    suspend fun fetchAssetHistory(accountKey: String, page: Int, filter: AssetHistoryFilter): Any?
    fun deleteWallet(walletId: String): Completable
    fun estimateFee(assetId: String, destination: String, amount: BigDecimal, flag: Boolean): SingleMap<*, *>
    fun getLimits(): SingleMap<*, *>
    fun getPromoCodeInfo(code: String?): SingleMap<*, *>
    fun updatePassword(oldPassword: String, newPassword: String): Completable
    suspend fun getKycStatus(): Any?
    fun signIn(accountKey: String, password: String): SingleMap<*, *>
    suspend fun signUp(accountKey: String, password: String): Any?
    suspend fun refreshWallet(walletId: String?): Any?
    suspend fun getDefaultWallet(): Any?
    fun getFavoriteMarkets(): SingleMap<*, *>
    fun fetchCandles(marketCode: String, timeWindow: String): SingleMap<*, *>
    fun getServerTime(): SingleMap<*, *>
    /**
     * CompletableFromPublisher ignores emitted items and relays only completion or error. code may
     * be null.
     */
    fun changeEmail(password: String, newEmail: String, code: String?, link: String, token: String): CompletableFromPublisher<*>
    suspend fun getPaymentMethods(): Any?
    suspend fun loadCachedSession(): Serializable?
    suspend fun findWallet(walletId: String): Serializable?
    fun applyPromoCode(code: String, source: PromoCodeSource): SingleMap<*, *>
    fun getSecuritySettings(): SingleMap<*, *>
    fun getTransferHistory(assetId: String, accountId: String): SingleMap<*, *>
    fun logout(): Completable
    fun fetchPaymentDetails(txId: String, assetId: String): SingleMap<*, *>
    fun getWalletByCurrency(currency: String): SingleMap<*, *>
    suspend fun getBalances(): Any?
    fun getAvailableCurrencies(): SingleMap<*, *>
    fun fetchFilteredHistory(txType: String, assetId: String, pageNumber: Int, filter: AssetHistoryFilter): SingleMap<*, *>
    fun calculateCommission(assetId: String, destination: String, amount: BigDecimal): SingleMap<*, *>
    suspend fun getUserSessions(accountKey: String): Any?
    suspend fun fetchDepositAddress(walletId: String): Any?
    fun resetGoogleKeys(accountKey: String): CompletableFromPublisher<*>
    /**
     * Overload of resetGoogleKeys, chosen by the two-argument call.
     */
    fun resetGoogleKeys(email: String, code: String): CompletableFromPublisher<*>
    /**
     * CompletableFromSingle drops the Single's value; only success or failure reaches the caller.
     */
    fun saveWalletSettings(settings: WalletSettings): CompletableFromSingle<*>
    suspend fun getWalletSettings(): Any?
    fun terminateOtherSessions(): CompletableFromPublisher<*>
    fun terminateSession(deviceId: String): CompletableFromPublisher<*>
    suspend fun updateUserInfo(
        accountKey: String,
        firstname: String,
        lastName: String,
        language: String?,
        sessionToken: String?,
        newEmail: String
    ): Any?
    fun getCoinDetails(assetId: String): SingleMap<*, *>
    fun getSessions(): SingleMap<*, *>
    fun calculateOrderTotal(coinPrice: String, quantity: BigDecimal): SingleMap<*, *>
    /**
     * networkFee and userDescription may be null.
     */
    fun createWithdrawal(userId: String, address: String, amount: BigDecimal, networkFee: BigDecimal?, userDescription: String?): Completable
    suspend fun confirmPhoneNumber(key: String, phone: String)
}
