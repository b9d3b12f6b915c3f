/*
 * Carries out BrokerRepository by sending each call as a request on a remote API client: guestApi
 * serves one call, and api serves every other call. Most methods build a request body or a small
 * map. They then pass the source through retryWhen with requestRepeater.retryPolicy and unwrap the
 * response wrapper's data field. Suspend methods await the Rx source through
 * kotlinx.coroutines.rx2, so a failed request surfaces as a thrown exception. The other methods
 * hand the Single or Completable back for the caller to subscribe to. Several suspend methods just
 * await a sibling Rx method of this class and so inherit its retry handling; the only mutable
 * state is the cached KYC access-rights mask.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.impl.data.remote.BrokerGuestRemoteApi
import io.zalsarix.feature.remote.service.impl.data.remote.BrokerRemoteApi
import io.zalsarix.feature.remote.service.impl.models.ActivationBody
import io.zalsarix.feature.remote.service.impl.models.ActiveSessionsResponse
import io.zalsarix.feature.remote.service.impl.models.AppleAuthBody
import io.zalsarix.feature.remote.service.impl.models.AuthenticationBody
import io.zalsarix.feature.remote.service.impl.models.ChangePasswordBody
import io.zalsarix.feature.remote.service.impl.models.CouponType
import io.zalsarix.feature.remote.service.impl.models.CreateCouponBody
import io.zalsarix.feature.remote.service.impl.models.CreateFiatWithdrawalOrderRequest
import io.zalsarix.feature.remote.service.impl.models.CreateWithdrawalMethodRequest
import io.zalsarix.feature.remote.service.impl.models.FeeResponse
import io.zalsarix.feature.remote.service.impl.models.GoogleAuthBody
import io.zalsarix.feature.remote.service.impl.models.PreloginResponse
import io.zalsarix.feature.remote.service.impl.models.RecipientAddressStatus
import io.zalsarix.feature.remote.service.impl.models.RecoveryPasswordBody
import io.zalsarix.feature.remote.service.impl.models.RegistrationBody
import io.zalsarix.feature.remote.service.impl.models.ResetActivationCodeBody
import io.zalsarix.feature.remote.service.impl.models.ResetPasswordBody
import io.zalsarix.feature.remote.service.impl.models.SwapOrderRequest
import io.zalsarix.feature.remote.service.impl.models.TransferBody
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto
import io.zalsarix.feature.remote.service.impl.models.ValidatePhoneBody
import io.zalsarix.lib.core.essential.Sha256
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.zalsarix.lib.entity.models.AssetHistoryFilter
import io.zalsarix.lib.entity.models.ContractSigningStatus
import io.zalsarix.lib.entity.models.DisplayCurrencyDto
import io.zalsarix.lib.entity.models.DocumentMetaDto
import io.zalsarix.lib.entity.models.ExchangeOrderCost
import io.zalsarix.lib.entity.models.FiatOperationType
import io.zalsarix.lib.entity.models.PromoCodeSource
import io.zalsarix.lib.entity.models.SwapLimits
import io.zalsarix.lib.entity.models.SwapOrderResponse
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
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
import io.zalsarix.lib.format.DateFormatUtils
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale

/**
 * The constructor takes both API clients and the repeater; getDefaultWallet is the one member that
 * uses guestApi, and requestRepeater is used only as the retryWhen handler.
 */
internal class BrokerRepositoryImpl(
    val guestApi: BrokerGuestRemoteApi,
    val api: BrokerRemoteApi,
    val requestRepeater: RequestRepeater
) : BrokerRepository {

    /**
     * Creates a swap order and suspends until the server answers; the result is the unwrapped data
     * of the response.
     */
    override suspend fun submitAmount(
        fromCurrency: String,
        toCurrency: String,
        amount: BigDecimal,
        isBuy: Boolean,
        precision: Int
    ): SwapOrderResponse {
        // isBuy is the only input deciding the order side: true gives BUY, false gives SELL.
        val type = if (isBuy) SwapOrderType.BUY else SwapOrderType.SELL
        // precision is forwarded unchanged inside the request body; this method does no rounding
        // of amount.
        val request = SwapOrderRequest(amount, fromCurrency, toCurrency, type, precision)
        return api.createSwapOrder(request)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Signs in with a Google token by sending GoogleAuthBody to loginViaGoogle, and returns the
     * authentication result as a Single that goes through the retry policy.
     */
    override fun fetchAssetDetails(token: String, locale: String, uuid: String): Single<AuthenticationResponse> {
        val body = GoogleAuthBody(uuid, token, locale)
        return api.loginViaGoogle(body)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Activates an account with the received code and returns the authentication result; unlike
     * most calls here, this request goes through no retry policy.
     */
    override suspend fun submitDetails(
        login: String,
        uuid: String,
        password: String,
        locale: String,
        pushToken: String?,
        code: String
    ): AuthenticationResponse {
        // pushToken may be null and is put into the body as is.
        val payload = ActivationBody(code, login, password, locale, pushToken, uuid)
        // The login hash is sent alongside the request body
        val hash256 = Sha256.sha256Hex(login + "wallet")
        // The hash is the SHA-256 hex digest of the login followed by the literal "wallet", so
        // login "alice" is hashed as "alicewallet"; registration and password sign-in build the
        // same value.
        return api.activate(hash256, payload)
            .map { it.data }
            .await()
    }

    /**
     * Fetches the fee data for a fiat operation of the given type in one currency, with retries,
     * and returns the unwrapped FeeResponse.
     */
    override suspend fun fetchFiatOperation(
        currency: String,
        operationType: FiatOperationType
    ): FeeResponse {
        return api.getFee(currency, operationType)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Suspending form of logout: it awaits the logout Completable with no retry, so a failed
     * logout is thrown to the caller.
     */
    override suspend fun refresh() {
        api.logout().await()
    }

    /**
     * Returns the unwrapped list of fiat withdrawal methods; the return type is inferred from the
     * API call, and no retry is applied.
     */
    override suspend fun fetchProfile() =
        api.getFiatWithdrawalMethods()
            .map { it.data }
            .await()

    /**
     * Signs in with an Apple token, built the same way as the Google sign-in but sent to
     * loginViaApple.
     */
    override fun fetchByCodes(token: String, locale: String, uuid: String): Single<AuthenticationResponse> {
        val body = AppleAuthBody(uuid, token, locale)
        return api.loginViaApple(body)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Lists the currencies for which a new wallet can be opened, as a retried Single.
     */
    override fun getAvailableCurrencies(): Single<List<WalletCurrency>> {
        return api.availableNewWallets()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Returns the metadata of the documents the server offers, awaited after retries.
     */
    override suspend fun fetchSettings(): List<DocumentMetaDto> {
        return api.getAvailableDocuments()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Registers a fiat withdrawal method from the five given fields and returns the unwrapped
     * result; there is no retry, so a failure is thrown on the first error.
     */
    override suspend fun createWallet(
        currency: String,
        code: String,
        address: String,
        reason: String,
        tgToken: String
    ) = api.createFiatWithdrawalMethod(CreateWithdrawalMethodRequest(currency, code, address, reason, tgToken))
        .map { it.data }
        .await()

    /**
     * Signs in through Telegram data and its hash, passing a fixed extra argument of 1 to
     * loginViaTelegram, with no retry.
     */
    override suspend fun changePassword(
        telegramData: String,
        hash: String,
        locale: String,
        uuid: String
    ): AuthenticationResponse {
        return api.loginViaTelegram(telegramData, hash, locale, 1, uuid)
            .map { it.data }
            .await()
    }

    /**
     * Creates a fiat withdrawal order against an existing method; the timestamp travels inside the
     * body, while the optional code is passed beside it.
     */
    override suspend fun submitTimedAmount(
        methodId: String,
        amount: BigDecimal,
        timestamp: Long,
        code: String?
    ) = api.createFiatWithdrawalOrder(CreateFiatWithdrawalOrderRequest(methodId, amount, timestamp), code)
        .map { it.data }
        .await()

    /**
     * Asks the server to reset the activation code for a login; the Completable is returned
     * without retry.
     */
    override fun cancelOrder(login: String): Completable {
        return api.resetActivationCode(ResetActivationCodeBody(login))
    }

    /**
     * Registers a user and emits the email that was passed in, not a value taken from the
     * response.
     */
    override fun fetchOrders(
        login: String,
        email: String,
        password: String,
        locale: String
    ): Single<String> {
        // The fourth body field is always null here.
        val modelRequest = RegistrationBody(login, password, locale, null, email)
        // Same login plus "wallet" SHA-256 hash as activation and password sign-in.
        val hash256 = Sha256.sha256Hex(login + "wallet")
        // The map replaces whatever registerUser emits with the caller's email, so the Single only
        // confirms that the request succeeded.
        return api.registerUser(hash256, modelRequest)
            .map { email }
    }

    /**
     * Downloads the questionnaire PDF and reads the whole response body into a ByteArray, after
     * retries.
     */
    override suspend fun fetchCurrencies(): ByteArray {
        return api.getQuestionnairePdf()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.bytes() }
            .await()
    }

    /**
     * Sends the given token to updateMetricToken and returns that Completable without retry.
     */
    override fun resendVerificationCode(token: String): Completable {
        return api.updateMetricToken(token)
    }

    /**
     * Returns the swap limits for the from and to currency pair as a retried Single.
     */
    override fun fetchCoinInfo(fromCurrency: String, toCurrency: String): Single<SwapLimits> {
        return api.getSwapLimits(fromCurrency, toCurrency)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Sends device information for a device that is not yet signed in; this payload marks the
     * status as INSTALLED.
     */
    override suspend fun verifyCode(
        token: String,
        uuid: String,
        pushToken: String?,
        locale: String
    ) {
        // The map has String values, so a nullable push token cannot go in directly.
        val payload = mutableMapOf(
            "uuid" to uuid,
            "deviceType" to "ANDROID",
            "status" to "INSTALLED",
            "locale" to locale
        )
        // The pushToken key is added only when a token exists, so a null token leaves the key out
        // instead of sending an empty value.
        if (pushToken != null) {
            payload["pushToken"] = pushToken
        }
        // The result of sendPreloginInfo is awaited and dropped; only success or a thrown error
        // reaches the caller.
        api.sendPreloginInfo(token, payload)
            .retryWhen(requestRepeater::retryPolicy)
            .await()
    }

    /**
     * Saves the two-factor settings; the optional code goes as a separate argument from the
     * settings body, and the saved settings are emitted after retries.
     */
    override fun fetchTransactionHistory(
        phone: String?,
        email: String?,
        isTwoFactorEnabled: Boolean,
        twoFactorType: Int,
        code: String?
    ): Single<UserSettingsDto> {
        // phone and email may be null and are put into the DTO unchanged.
        val payload = UserSettingsDto(isTwoFactorEnabled, twoFactorType, phone, email)
        return api.setTwoFactorAuthenticationSettings(code, payload)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Returns the portfolio for a currency; unlike most calls, the response is not unwrapped
     * through data.
     */
    override fun observeBalance(currency: String): Single<Portfolio> {
        return api.getPortfolio(currency)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Returns the unwrapped KYC status as a retried Single; getBalances awaits this same source.
     */
    override fun getReferralInfo(): Single<KycStatusResponse> {
        return api.getKycStatus()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Downloads a PDF from the given URL and returns its bytes, after retries.
     */
    override suspend fun requestPasswordReset(url: String): ByteArray {
        return api.downloadPdf(url)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.bytes() }
            .await()
    }

    /**
     * Awaits deleteWallet, which sends the password-recovery request for the login with no retry.
     */
    override suspend fun updateProfile(login: String) {
        deleteWallet(login).await()
    }

    /**
     * Returns the unwrapped fiat deposit requisites for a currency, with no retry.
     */
    override suspend fun disableTwoFactor(currency: String) =
        api.getFiatDepositRequisites(currency)
            .map { it.data }
            .await()

    /**
     * Returns the order limit for a currency as received, without unwrapping data.
     */
    override fun enableTwoFactor(currency: String): Single<OrderLimit> {
        return api.getOrderLimit(currency)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Awaits signIn, so it confirms a password reset with the login and code and returns that
     * result.
     */
    override suspend fun fetchTransactions(login: String, code: String) =
        signIn(login, code).await()

    /**
     * Returns the unwrapped Google two-factor keys as a retried Single.
     */
    override fun getAccountInfo(): Single<GoogleTwoFAKeys> {
        return api.getGoogleKeys()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * The date is formatted from the clock when this method is called, not when the returned
     * Single is subscribed, so a Single kept for later still asks about that earlier date.
     */
    override fun getExchangeRates() =
        api.getReferralBonus(DateFormatUtils.formatIsoDate(System.currentTimeMillis()))
            .map { it.data }

    /**
     * Fetches one blockchain transaction; note that page is passed to getTransaction after
     * transactionId.
     */
    override fun fetchMarketOrders(
        page: Int,
        currency: String,
        transactionId: String,
        type: String
    ): Single<BlockchainTransaction> {
        return api.getTransaction(currency, transactionId, page, type)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Suspending account-history fetch that turns the filter into optional query values.
     */
    override suspend fun fetchAssetHistory(
        currency: String,
        page: Int,
        filter: AssetHistoryFilter
    ): AssetHistory {
        // Each filter part that is null becomes a null argument, so an empty filter sends no
        // status, direction or group.
        val status = filter.status?.value
        val direction = filter.direction?.value
        val group = filter.group?.value
        // from and to are both present or both null, since they come from the same dateRange; each
        // end is formatted as an ISO date.
        val from = filter.dateRange?.let { DateFormatUtils.formatIsoDate(it.start) }
        val to = filter.dateRange?.let { DateFormatUtils.formatIsoDate(it.end) }
        return api.getAccountHistory(currency, 0, page, status, direction, group, from, to)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Sends a password-recovery request for the login; it returns the Completable without retry,
     * and updateProfile awaits it.
     */
    override fun deleteWallet(login: String): Completable {
        return api.resetPasswordRequest(RecoveryPasswordBody(login))
    }

    /**
     * Estimates the full cost of a swap order as a retried Single.
     */
    override fun estimateFee(
        fromCurrency: String,
        toCurrency: String,
        amount: BigDecimal,
        isBuy: Boolean
    ): Single<ExchangeOrderCost> {
        // Same BUY or SELL choice as submitAmount.
        val type = if (isBuy) SwapOrderType.BUY else SwapOrderType.SELL
        return api.getFullOrderCost(toCurrency, fromCurrency, amount, type)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Lists the cryptocurrencies that can be AML-checked, as a retried Single.
     */
    override fun getLimits(): Single<List<AmlVerifiableCrypto>> {
        return api.getAmlVerifiableCrypto()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * currency may be null and is forwarded as is to getAvailableAssets.
     */
    override fun getPromoCodeInfo(currency: String?): Single<List<CryptoCurrency>> {
        return api.getAvailableAssets(currency)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Sets a new password with the reset token; ChangePasswordBody takes the token first and the
     * password second, and no retry is applied.
     */
    override fun updatePassword(password: String, token: String): Completable {
        return api.resetPasswordNew(ChangePasswordBody(token, password))
    }

    /**
     * Awaits the contract-signing status after retries.
     */
    override suspend fun getKycStatus(): ContractSigningStatus {
        return api.getContractSigningStatus()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Confirms a password reset with the login and code and unwraps the result; fetchTransactions
     * awaits this Single.
     */
    override fun signIn(login: String, code: String) =
        api.resetPasswordConfirm(ResetPasswordBody(login, code))
            .map { it.data }

    /**
     * Awaits fetchCandles, so the result is the status of the given wallet address for the
     * currency.
     */
    override suspend fun signUp(currency: String, address: String): RecipientAddressStatus {
        return fetchCandles(currency, address).await()
    }

    /**
     * Signs the contract, with an optional code, and returns the whole response wrapper without
     * unwrapping data.
     */
    override suspend fun refreshWallet(code: String?): ObjectWrapper<Any> {
        return api.signContract(code)
            .retryWhen(requestRepeater::retryPolicy)
            .await()
    }

    /**
     * The only call made on guestApi; it returns the unwrapped coin format list with no retry.
     */
    override suspend fun getDefaultWallet() =
        guestApi.getCoinFormatList()
            .map { it.data }
            .await()

    /**
     * Returns the unwrapped settings wrapper as a retried Single.
     */
    override fun fetchWallets(): Single<WalletSettingsWrapper> {
        return api.getSettings()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Checks a wallet address for a currency and emits its status.
     */
    override fun fetchCandles(currency: String, address: String): Single<RecipientAddressStatus> {
        // The address is carried in a ValidatePhoneBody, since that body type is the one
        // validateWalletAddress receives here.
        val dto = ValidatePhoneBody(address)
        return api.validateWalletAddress(currency, dto)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Returns the unwrapped BlockchainPayload from checkPayload as a retried Single.
     */
    override fun getServerTime(): Single<BlockchainPayload> {
        return api.checkPayload()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Sends device information with the AUTHORIZED status and the login, and returns the
     * Completable instead of awaiting it.
     */
    override fun changeEmail(
        token: String,
        uuid: String,
        pushToken: String?,
        locale: String,
        login: String
    ): Completable {
        // This differs from verifyCode's payload only by the status value and the added login key.
        val payload = mutableMapOf(
            "uuid" to uuid,
            "deviceType" to "ANDROID",
            "status" to "AUTHORIZED",
            "locale" to locale,
            "login" to login,
        )
        // As in verifyCode, the pushToken key is present only when a token is given.
        if (pushToken != null) {
            payload["pushToken"] = pushToken
        }
        return api.sendPreloginInfo(token, payload)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Awaits the list of display currencies after retries.
     */
    override suspend fun getPaymentMethods(): List<DisplayCurrencyDto> {
        return api.getDisplayCurrencies()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Creates a coupon with fixed values and returns the code of its first entry, or the captured
     * error.
     */
    override suspend fun loadCachedSession(): Result<String> {
        // runCatching turns any thrown error into Result.failure, including a failed request and
        // NoSuchElementException from first() on an empty list.
        return runCatching {
            // The body always uses count 1, amount 0.00000001, currency BTC and type ACTION.
            api.createCoupon(
                CreateCouponBody(1, BigDecimal("0.00000001"), "BTC", CouponType.ACTION)
            ).map { it.data.first().code }
                .await()
        }
    }

    /**
     * Changes the account language and returns the locale the server reports back, wrapped in a
     * Result.
     */
    override suspend fun findWallet(locale: String): Result<String> {
        return runCatching {
            // Collections.singletonMap builds an immutable one-entry body holding only the locale
            // key.
            api.changeLanguage(Collections.singletonMap("locale", locale))
                .retryWhen(requestRepeater::retryPolicy)
                .map { it.data.locale }
                .await()
        }
    }

    /**
     * Checks a promo code and emits a display string of amount and coin code.
     */
    override fun applyPromoCode(code: String, source: PromoCodeSource) =
        api.validatePromotionCode(code, Collections.singletonMap("source", source.name))
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .map { "${it.amount.toPlainString()} ${it.cryptoCurrency.coinFormat.displayCode}" }

    /**
     * Returns the unwrapped user profile as a retried Single; getWalletSettings awaits it.
     */
    override fun getFavoriteMarkets(): Single<User> {
        return api.getProfile()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Fetches one wallet by currency and address, after retries.
     */
    override fun fetchPaymentDetails(currency: String, address: String): Single<Wallet> {
        return api.getWallet(currency, address)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Returns the logout Completable with no retry; refresh awaits the same call.
     */
    override fun logout(): Completable {
        return api.logout()
    }

    /**
     * Returns the unwrapped asset for a currency, valued in the display currency.
     */
    override fun getTransferHistory(currency: String, displayCurrency: String): Single<Asset> {
        return api.getAsset(currency, displayCurrency)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Returns the unwrapped dashboard assets valued in the given display currency.
     */
    override fun getCoinDetails(displayCurrency: String): Single<DashboardAssets> {
        return api.getDashboard(displayCurrency)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Awaits getReferralInfo, so it returns the KYC status with that method's retry handling.
     */
    override suspend fun getBalances(): KycStatusResponse {
        return getReferralInfo().await()
    }

    /**
     * Returns the unwrapped list of active sessions as a retried Single.
     */
    override fun getSecuritySettings(): Single<ActiveSessionsResponse> {
        return api.getActiveSessions()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Paged history with a fixed page size of 20; an empty currency switches from the per-asset
     * endpoint to the account endpoint with displayCurrency.
     */
    override fun fetchFilteredHistory(
        currency: String,
        displayCurrency: String,
        page: Int,
        filter: AssetHistoryFilter
    ): Single<AssetHistory> {
        // The filter is mapped exactly as in fetchAssetHistory: null parts become null arguments.
        val status = filter.status?.value
        val direction = filter.direction?.value
        val group = filter.group?.value
        val from = filter.dateRange?.let { DateFormatUtils.formatIsoDate(it.start) }
        val to = filter.dateRange?.let { DateFormatUtils.formatIsoDate(it.end) }
        // An empty asset guid asks for the history of every wallet.
        return (if (currency.isEmpty()) api.getAccountHistory(displayCurrency, page, 20, status, direction, group, from, to)
            else api.getAssetHistory(currency, displayCurrency, page, 20, status, direction, group, from, to))
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Fetches the fee for a transfer and stamps the requested currency into the result.
     */
    override fun calculateCommission(currency: String, address: String, amount: BigDecimal): Single<Fee> {
        return api.getFee(currency, address, amount)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data.apply { coinCode = currency } }
    }

    /**
     * Fetches the pre-login token data for a device uuid, after retries.
     */
    override suspend fun getUserSessions(uuid: String): PreloginResponse {
        return api.getPreloginToken(uuid)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Creates a wallet for the currency and returns it after retries.
     */
    override suspend fun fetchDepositAddress(currency: String): Wallet {
        // Locale.ROOT keeps the uppercasing independent of the device language, so "btc" always
        // becomes "BTC".
        return api.createWallet(currency.uppercase(Locale.ROOT))
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Resets the Google keys with both a code and an email code; the overload below sends only the
     * code.
     */
    override fun resetGoogleKeys(code: String, emailCode: String): Completable {
        return api.resetGoogleKeys(code, emailCode)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Saves wallet settings; ignoreElement drops the returned data so the caller sees only success
     * or error.
     */
    override fun saveWalletSettings(settings: WalletSettings): Completable {
        return api.updateSettings(settings)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .ignoreElement()
    }

    /**
     * Awaits getFavoriteMarkets, so the result is the user profile.
     */
    override suspend fun getWalletSettings(): User {
        return getFavoriteMarkets().await()
    }

    /**
     * Ends every session except the current one, with retries.
     */
    override fun terminateOtherSessions(): Completable {
        return api.terminateOtherSessions()
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Ends the session with the given id, with retries.
     */
    override fun terminateSession(sessionId: String): Completable {
        return api.terminateSession(sessionId)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Signs in with login and password and returns the authentication result after retries.
     */
    override suspend fun updateUserInfo(
        login: String,
        password: String,
        uuid: String,
        code2Fa: String?,
        captchaToken: String?,
        locale: String
    ): AuthenticationResponse {
        // code2Fa may be null and is put into the body unchanged.
        val payload = AuthenticationBody(locale, login, password, uuid, code2Fa)
        val hash256 = Sha256.sha256Hex(login + "wallet")
        // The captcha token goes as a separate argument beside the hash and the body, and may be
        // null.
        return api.loginViaPassword(hash256, captchaToken, payload)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
            .await()
    }

    /**
     * Lists the wallets valued in the given display currency, as a retried Single.
     */
    override fun getWalletByCurrency(displayCurrency: String): Single<List<Wallet>> {
        return api.getWallets(displayCurrency)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Reads the current two-factor settings, the same DTO type that fetchTransactionHistory saves.
     */
    override fun getSessions(): Single<UserSettingsDto> {
        return api.getTwoFactorAuthenticationSettings()
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Lists the assets that can pay the given amount in the currency, after retries.
     */
    override fun calculateOrderTotal(currency: String, amount: BigDecimal): Single<List<Asset>> {
        return api.getAvailablePaymentAssets(currency, amount)
            .retryWhen(requestRepeater::retryPolicy)
            .map { it.data }
    }

    /**
     * Sends a crypto transfer; networkFee may be null and goes into the body unchanged.
     */
    override fun createWithdrawal(
        fromCurrency: String,
        address: String,
        amount: BigDecimal,
        networkFee: BigDecimal?,
        code: String?
    ): Completable {
        // The optional code travels beside the body, and the Completable is returned without
        // retry.
        val body = TransferBody(fromCurrency, address, amount, networkFee)
        return api.transfer(code, body)
    }

    /**
     * Awaits updatePassword, so it sets the new password with the token and has no retry.
     */
    override suspend fun confirmPhoneNumber(password: String, token: String) {
        updatePassword(password, token).await()
    }

    /**
     * Single-code overload of resetGoogleKeys, with retries.
     */
    override fun resetGoogleKeys(code: String): Completable {
        return api.resetGoogleKeys(code)
            .retryWhen(requestRepeater::retryPolicy)
    }

    /**
     * Access-rights bit mask cached by the last KYC status check.
     */
    @Volatile
    var kycAccessRightsBitMask: Long = 0L
        private set

    /**
     * Stores the mask as given, with no merging, so each call replaces the previous value.
     */
    override fun cacheKycVerificationStatus(accessRightsBitMask: Long) {
        kycAccessRightsBitMask = accessRightsBitMask
    }

    companion object {
        const val FIRST_PAGE = 0
        const val DEFAULT_VALUE = 0
    }
}
