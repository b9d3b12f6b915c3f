/*
 * Declares the remote service contract for accounts, wallets, orders, fees, history and sessions;
 * only signatures live here, with no behaviour. Each call uses one of two styles. Suspend
 * functions must be called from a coroutine and either return their value or throw. RxJava Single
 * and Completable deliver one value, or just completion, to a subscriber, or else report an error.
 * Results are model types from the entity and impl model packages, and cacheKycVerificationStatus
 * is the one plain synchronous member with no result.
 */
package io.zalsarix.feature.remote.service.api.domain

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.feature.remote.service.impl.models.ActiveSessionsResponse
import io.zalsarix.feature.remote.service.impl.models.AffiliateProgramResponse
import io.zalsarix.feature.remote.service.impl.models.FeeResponse
import io.zalsarix.feature.remote.service.impl.models.PreloginResponse
import io.zalsarix.feature.remote.service.impl.models.RecipientAddressStatus
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.zalsarix.lib.entity.models.AssetHistoryFilter
import io.zalsarix.lib.entity.models.BankRequisitesDto
import io.zalsarix.lib.entity.models.ContractSigningStatus
import io.zalsarix.lib.entity.models.CreateFiatWithdrawalResponse
import io.zalsarix.lib.entity.models.DisplayCurrencyDto
import io.zalsarix.lib.entity.models.DocumentMetaDto
import io.zalsarix.lib.entity.models.ExchangeOrderCost
import io.zalsarix.lib.entity.models.FiatOperationType
import io.zalsarix.lib.entity.models.PasswordReset
import io.zalsarix.lib.entity.models.PromoCodeSource
import io.zalsarix.lib.entity.models.SwapLimits
import io.zalsarix.lib.entity.models.SwapOrderResponse
import io.zalsarix.lib.entity.models.WithdrawalMethodResponse
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys
import io.zalsarix.lib.entity.models.parcelable.OrderLimit
import io.zalsarix.lib.entity.models.parcelable.Portfolio
import io.zalsarix.lib.entity.models.parcelable.User
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.WalletCurrency
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import io.zalsarix.lib.entity.models.parcelable.affected.AssetHistory
import io.zalsarix.lib.entity.models.parcelable.affected.WalletSettingsWrapper
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.KycStatusResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Every member is abstract, so an implementation picks the dispatcher for suspend calls and the
 * scheduler for the Rx ones.
 */
interface BrokerRepository {

    /**
     * The amount is a BigDecimal, so callers pass an exact decimal with its scale rather than a
     * rounded double.
     */
    suspend fun submitAmount(first: String, second: String, amount: BigDecimal, flag: Boolean, count: Int): SwapOrderResponse

    fun fetchByCodes(first: String, second: String, third: String): Single<AuthenticationResponse>

    /**
     * Only optional accepts null; the other five strings are required.
     */
    suspend fun submitDetails(
        first: String,
        second: String,
        third: String,
        fourth: String,
        optional: String?,
        last: String
    ): AuthenticationResponse

    suspend fun fetchFiatOperation(code: String, operationType: FiatOperationType): FeeResponse

    /**
     * The call returns Unit, so the caller learns of failure only through a thrown exception or
     * cancellation.
     */
    suspend fun refresh()

    suspend fun fetchProfile(): List<WithdrawalMethodResponse>

    fun fetchAssetDetails(identityToken: String, pushKey: String, firebaseAppInstanceId: String): Single<AuthenticationResponse>
    fun fetchWallets(): Single<WalletSettingsWrapper>
    suspend fun fetchSettings(): List<DocumentMetaDto>
    suspend fun createWallet(accountId: String, assetId: String, label: String, purpose: String, mnemonic: String): WithdrawalMethodResponse
    suspend fun changePassword(password: String, language: String, pushToken: String, afUid: String): AuthenticationResponse
    suspend fun submitTimedAmount(code: String, amount: BigDecimal, time: Long, note: String?): CreateFiatWithdrawalResponse
    /**
     * The Completable emits no value: subscribers see only onComplete or onError.
     */
    fun cancelOrder(txId: String): Completable
    fun fetchOrders(email: String, password: String, pushKey: String, integrationId: String): Single<String>
    /**
     * The call returns raw bytes and leaves all decoding to the caller, as requestPasswordReset
     * does.
     */
    suspend fun fetchCurrencies(): ByteArray
    fun resendVerificationCode(email: String): Completable
    fun fetchCoinInfo(symbol: String, network: String): Single<SwapLimits>
    /**
     * Only referenceId may be null, and the result is Unit, so returning without an exception is
     * the whole success signal.
     */
    suspend fun verifyCode(email: String, code: String, referenceId: String?, sessionToken: String)
    /**
     * filter, walletId and exchangeId accept null, while flag and page are always required.
     */
    fun fetchTransactionHistory(filter: String?, walletId: String?, flag: Boolean, page: Int, exchangeId: String?): Single<UserSettingsDto>
    fun observeBalance(assetId: String): Single<Portfolio>
    fun getReferralInfo(): Single<KycStatusResponse>
    suspend fun requestPasswordReset(email: String): ByteArray
    suspend fun updateProfile(value: String)
    /**
     * This one suspends, unlike enableTwoFactor below, which returns a Single.
     */
    suspend fun disableTwoFactor(code: String): List<BankRequisitesDto>
    fun enableTwoFactor(code: String): Single<OrderLimit>
    suspend fun fetchTransactions(accountKey: String, walletId: String): PasswordReset
    fun getAccountInfo(): Single<GoogleTwoFAKeys>
    fun getExchangeRates(): Single<AffiliateProgramResponse>
    fun fetchMarketOrders(page: Int, side: String, marketCode: String, type: String): Single<BlockchainTransaction>
    suspend fun fetchAssetHistory(fiat: String, historyCount: Int, filter: AssetHistoryFilter): AssetHistory
    fun deleteWallet(walletId: String): Completable
    /**
     * It takes the same assetId, destination and amount as calculateCommission, adds a Boolean
     * flag and yields ExchangeOrderCost instead of Fee.
     */
    fun estimateFee(assetId: String, destination: String, amount: BigDecimal, flag: Boolean): Single<ExchangeOrderCost>
    /**
     * The Single emits the whole list at once, so a subscriber gets every item together or only an
     * error.
     */
    fun getLimits(): Single<List<AmlVerifiableCrypto>>
    /**
     * code is nullable, so this lookup accepts a call with no code.
     */
    fun getPromoCodeInfo(code: String?): Single<List<CryptoCurrency>>
    fun updatePassword(oldPassword: String, newPassword: String): Completable
    suspend fun getKycStatus(): ContractSigningStatus
    fun signIn(accountKey: String, password: String): Single<PasswordReset>
    suspend fun signUp(accountKey: String, password: String): RecipientAddressStatus
    /**
     * walletId accepts null, and the result wraps Any, so callers must cast its content to use it.
     */
    suspend fun refreshWallet(walletId: String?): ObjectWrapper<Any>
    suspend fun getDefaultWallet(): List<CoinFormat>
    fun getFavoriteMarkets(): Single<User>
    fun fetchCandles(marketCode: String, timeWindow: String): Single<RecipientAddressStatus>
    fun getServerTime(): Single<BlockchainPayload>
    /**
     * Only code may be null, and the result is completion only, with no payload.
     */
    fun changeEmail(password: String, newEmail: String, code: String?, link: String, token: String): Completable
    suspend fun getPaymentMethods(): List<DisplayCurrencyDto>
    /**
     * The call returns a kotlin Result, so callers can branch on success or failure with getOrNull
     * or fold; findWallet below does the same.
     */
    suspend fun loadCachedSession(): Result<String>
    suspend fun findWallet(walletId: String): Result<String>
    fun applyPromoCode(code: String, source: PromoCodeSource): Single<String>
    fun getSecuritySettings(): Single<ActiveSessionsResponse>
    fun getTransferHistory(assetId: String, accountId: String): Single<Asset>
    fun logout(): Completable
    fun fetchPaymentDetails(txId: String, assetId: String): Single<Wallet>
    fun getWalletByCurrency(currency: String): Single<List<Wallet>>
    suspend fun getBalances(): KycStatusResponse
    fun getAvailableCurrencies(): Single<List<WalletCurrency>>
    /**
     * It takes the same AssetHistoryFilter as fetchAssetHistory, but delivers the history through
     * a Single instead of suspending.
     */
    fun fetchFilteredHistory(txType: String, assetId: String, pageNumber: Int, filter: AssetHistoryFilter): Single<AssetHistory>
    fun calculateCommission(assetId: String, destination: String, amount: BigDecimal): Single<Fee>
    suspend fun getUserSessions(prelogin: String): PreloginResponse
    suspend fun fetchDepositAddress(walletId: String): Wallet
    /**
     * This overload takes one accountKey; the next takes email and code, and Kotlin picks between
     * them by argument count.
     */
    fun resetGoogleKeys(accountKey: String): Completable
    fun resetGoogleKeys(email: String, code: String): Completable
    fun saveWalletSettings(settings: WalletSettings): Completable
    suspend fun getWalletSettings(): User
    fun terminateOtherSessions(): Completable
    fun terminateSession(deviceId: String): Completable
    /**
     * pushDeviceToken and twoFactorCode may be null and the other four strings are required; the
     * result type matches submitDetails and changePassword.
     */
    suspend fun updateUserInfo(
        name: String,
        password: String,
        pushKey: String,
        pushDeviceToken: String?,
        twoFactorCode: String?,
        firebaseAppInstanceId: String
    ): AuthenticationResponse
    fun getCoinDetails(assetId: String): Single<DashboardAssets>
    fun getSessions(): Single<UserSettingsDto>
    fun calculateOrderTotal(coinPrice: String, quantity: BigDecimal): Single<List<Asset>>
    /**
     * networkFee and userDescription may be null, the amount stays an exact BigDecimal, and
     * success is signalled only by completion.
     */
    fun createWithdrawal(userId: String, address: String, amount: BigDecimal, networkFee: BigDecimal?, userDescription: String?): Completable
    /**
     * Both key and phone are required, and finishing without an exception is the only result.
     */
    suspend fun confirmPhoneNumber(key: String, phone: String)
    /**
     * Keeps the access-rights bit mask that came with the last KYC status check.
     */
    fun cacheKycVerificationStatus(accessRightsBitMask: Long)
}
