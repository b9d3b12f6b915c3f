/*
 * Declares the HTTP contract of the broker backend as a Retrofit interface: Retrofit generates the
 * implementation, and each method maps to one request on a path relative to the configured base
 * URL. Results come back as RxJava Single or Completable values, so no request is sent until a
 * caller subscribes, and each new subscription sends it again. Most Single results are wrapped in
 * ObjectWrapper or ListWrapper; a few return a bare model or a raw streamed body. Password login,
 * activation and registration send an app-key header, and login, transfers, fiat withdrawals,
 * settings updates and contract signing take an optional acode header with a second-factor code.
 */
package io.zalsarix.feature.remote.service.impl.data.remote

import io.zalsarix.feature.network.api.models.ListWrapper
import io.zalsarix.feature.network.api.models.ObjectWrapper
import io.zalsarix.feature.remote.service.impl.models.ActivationBody
import io.zalsarix.feature.remote.service.impl.models.ActiveSessionsResponse
import io.zalsarix.feature.remote.service.impl.models.AffiliateProgramResponse
import io.zalsarix.feature.remote.service.impl.models.AppleAuthBody
import io.zalsarix.feature.remote.service.impl.models.AuthenticationBody
import io.zalsarix.feature.remote.service.impl.models.ChangeLanguageResponse
import io.zalsarix.feature.remote.service.impl.models.ChangePasswordBody
import io.zalsarix.feature.remote.service.impl.models.CouponResponse
import io.zalsarix.feature.remote.service.impl.models.CreateCouponBody
import io.zalsarix.feature.remote.service.impl.models.CreateCouponResponse
import io.zalsarix.feature.remote.service.impl.models.CreateFiatWithdrawalOrderRequest
import io.zalsarix.feature.remote.service.impl.models.CreateWithdrawalMethodRequest
import io.zalsarix.feature.remote.service.impl.models.DonationLinkResponse
import io.zalsarix.feature.remote.service.impl.models.FeeResponse
import io.zalsarix.feature.remote.service.impl.models.GoogleAuthBody
import io.zalsarix.feature.remote.service.impl.models.PreloginResponse
import io.zalsarix.feature.remote.service.impl.models.RecipientAddressStatus
import io.zalsarix.feature.remote.service.impl.models.RecoveryPasswordBody
import io.zalsarix.feature.remote.service.impl.models.RegistrationBody
import io.zalsarix.feature.remote.service.impl.models.RegistrationResponse
import io.zalsarix.feature.remote.service.impl.models.ResetActivationCodeBody
import io.zalsarix.feature.remote.service.impl.models.ResetPasswordBody
import io.zalsarix.feature.remote.service.impl.models.SwapOrderRequest
import io.zalsarix.feature.remote.service.impl.models.TransferBody
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto
import io.zalsarix.feature.remote.service.impl.models.ValidatePhoneBody
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.zalsarix.lib.entity.models.BankRequisitesDto
import io.zalsarix.lib.entity.models.ContractSigningStatus
import io.zalsarix.lib.entity.models.CreateFiatWithdrawalResponse
import io.zalsarix.lib.entity.models.DisplayCurrencyDto
import io.zalsarix.lib.entity.models.DocumentMetaDto
import io.zalsarix.lib.entity.models.ExchangeOrderCost
import io.zalsarix.lib.entity.models.FiatOperationType
import io.zalsarix.lib.entity.models.PasswordReset
import io.zalsarix.lib.entity.models.SwapLimits
import io.zalsarix.lib.entity.models.SwapOrderResponse
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.WithdrawalMethodResponse
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
import io.zalsarix.lib.entity.models.parcelable.Country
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
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Internal, so only this module can use it. No path starts with a slash, so Retrofit appends each
 * path to the base URL's own path instead of replacing that path.
 */
internal interface BrokerRemoteApi {


    @GET("api/v1/auth/user/get-profile")
    fun getProfile(): Single<ObjectWrapper<User>>

    /**
     * When twoFACode is null, Retrofit leaves the acode header out of the request instead of
     * sending an empty value; the same holds for every nullable acode parameter below.
     */
    @POST("api/v1/auth/user/login")
    fun loginViaPassword(
        @Header("app-key") appKey: String,
        @Header("acode") twoFACode: String?,
        @Body body: AuthenticationBody
    ): Single<ObjectWrapper<AuthenticationResponse>>

    /**
     * The active=true filter is fixed inside the path string and is sent on every call, because
     * the method takes no parameters.
     */
    @GET("api/v1/auth/user/countries?active=true")
    fun countries(): Single<ListWrapper<Country>>


    @POST("api/v1/auth/user/activate")
    fun activate(
        @Header("app-key") appKey: String,
        @Body body: ActivationBody
    ): Single<ObjectWrapper<AuthenticationResponse>>

    /**
     * Completable calls succeed on any 2xx response and never read or parse a body.
     */
    @POST("api/v1/auth/user/reset-activate-code")
    fun resetActivationCode(@Body body: ResetActivationCodeBody): Completable

    @POST("api/v1/auth/user/reset-password-request")
    fun resetPasswordRequest(@Body body: RecoveryPasswordBody): Completable

    @POST("api/v1/auth/user/reset-password-confirm")
    fun resetPasswordConfirm(@Body body: ResetPasswordBody): Single<ObjectWrapper<PasswordReset>>

    @POST("api/v1/auth/user/reset-password-new")
    fun resetPasswordNew(@Body body: ChangePasswordBody): Completable

    /**
     * Every parameter here is non-null, so all five query parameters are always present;
     * deviceType is sent as its decimal text.
     */
    @GET("api/v1/auth/user/tokenAuth")
    fun loginViaTelegram(
        @Query("t") token: String,
        @Query("locale") locale: String,
        @Query("pushToken") pushToken: String,
        @Query("deviceType") deviceType: Int,
        @Query("afToken") appsflyerDeviceId: String,
    ): Single<ObjectWrapper<AuthenticationResponse>>

    /**
     * The secret goes in a token header, the same header sendPreloginInfo uses, and not in the
     * app-key header the login calls use.
     */
    @GET("api/v2/unregisteredApp/uuid")
    fun getPreloginToken(@Header("token") secret: String): Single<ObjectWrapper<PreloginResponse>>

    @POST("api/v1/auth/user/new")
    fun registerUser(
        @Header("app-key") appKey: String,
        @Body body: RegistrationBody
    ): Single<ObjectWrapper<RegistrationResponse>>

    @POST("api/v1/oauth/login")
    fun loginViaGoogle(
        @Body body: GoogleAuthBody
    ): Single<ObjectWrapper<AuthenticationResponse>>

    @POST("api/v1/oauth/login-fb")
    fun loginViaApple(
        @Body body: AppleAuthBody
    ): Single<ObjectWrapper<AuthenticationResponse>>

    @POST("api/v1/auth/user/logout")
    fun logout(): Completable

    /**
     * The string map is the whole request body, written by the converter Retrofit was built with.
     */
    @POST("api/v1/auth/user/phoneNumber/add")
    fun sendPhone(@Body paramsMap: Map<String, String>): Completable

    @POST("api/v1/auth/user/phoneNumber/activate")
    fun sendPhoneActivation(@Body paramsMap: Map<String, String>): Completable

    /**
     * Takes the same token-header secret as getPreloginToken together with a free-form string map
     * body.
     */
    @POST("api/v2/unregisteredApp/info")
    fun sendPreloginInfo(@Header("token") secret: String, @Body paramsMap: Map<String, String>): Completable

    /**
     * conversionCurrency names the fiat currency the server converts values into; the wallet and
     * asset calls below use the same parameter.
     */
    @GET("api/v1/dashboard")
    fun getDashboard(@Query("conversionCurrency") fiatCurrency: String): Single<ObjectWrapper<DashboardAssets>>

    @GET("api/v1/wallet/currency/list/fiat")
    fun getDisplayCurrencies(): Single<ListWrapper<DisplayCurrencyDto>>

    /**
     * The coin code fills the path segment, and the fiat code goes in the query, so "BTC" with
     * "USD" requests api/v1/wallet/balance/BTC?conversionCurrency=USD.
     */
    @POST("api/v1/wallet/balance/{code}")
    fun getWallet(@Path("code") coinCode: String, @Query("conversionCurrency") fiatCode: String): Single<ObjectWrapper<Wallet>>

    @POST("api/v1/wallet/balance")
    fun getWallets(@Query("conversionCurrency") fiatCode: String): Single<ListWrapper<Wallet>>

    /**
     * The currency code sits in the path, and the address to check travels in the request body.
     */
    @POST("api/v2/wallet/validate/{currency}")
    fun validateWalletAddress(@Path("currency") coinCode: String, @Body body: ValidatePhoneBody): Single<ObjectWrapper<RecipientAddressStatus>>

    /**
     * The "other" segment is literal, so terminateSession called with sessionId "other" builds the
     * same URL as this call.
     */
    @POST("api/v1/activity/session/terminate/other")
    fun terminateOtherSessions(): Completable

    @POST("api/v1/metrics/update/token/dtd/{token}")
    fun updateMetricToken(@Path("token") token: String): Completable

    /**
     * Retrofit percent-encodes sessionId as a single path segment before inserting it.
     */
    @POST("api/v1/activity/session/terminate/{sessionId}")
    fun terminateSession(@Path("sessionId") sessionId: String): Completable

    @GET("api/v1/activity/session")
    fun getActiveSessions(): Single<ObjectWrapper<ActiveSessionsResponse>>

    @GET("api/v1/contract/is_signed")
    fun getContractSigningStatus(): Single<ObjectWrapper<ContractSigningStatus>>

    @GET("api/v1/contract")
    @Streaming
    fun getContract(): Single<ResponseBody>

    /**
     * docPath is pasted directly after "api" without encoding, so it must begin with a slash:
     * "/v1/docs/a.pdf" gives api/v1/docs/a.pdf. Slashes in the value stay as they are because
     * encoded is true.
     */
    @GET("api{docpath}")
    @Streaming
    fun downloadPdf(@Path(value = "docpath", encoded = true) docPath: String): Single<ResponseBody>

    @GET("api/v1/contract/notice")
    @Streaming
    fun getAccountOpenNotice(): Single<ResponseBody>

    @GET("api/v1/contract/questionnaire")
    @Streaming
    fun getQuestionnairePdf(): Single<ResponseBody>

    /**
     * The query names do not match the parameter names: assetToBuyCode is sent as toCurrency and
     * assetToPayCode as fromCurrency. Buying ETH with USDT therefore sends
     * toCurrency=ETH&fromCurrency=USDT.
     */
    @GET("api/v2/account/order/swap/limits")
    fun getSwapLimits(
        @Query("toCurrency") assetToBuyCode: String,
        @Query("fromCurrency") assetToPayCode: String
    ): Single<ObjectWrapper<SwapLimits>>

    /**
     * The whole order goes in the request body; the response carries the server's record of the
     * created order.
     */
    @POST("api/v2/account/order/new")
    fun createSwapOrder(@Body createOrderRequest: SwapOrderRequest): Single<ObjectWrapper<SwapOrderResponse>>

    /**
     * The BigDecimal amount is turned into query text by Retrofit's string conversion.
     */
    @GET("api/v2/account/order/asset/available/from")
    fun getAvailablePaymentAssets(
        @Query("currency") assetToBuyCode: String,
        @Query("amount") amount: BigDecimal
    ): Single<ListWrapper<Asset>>

    /**
     * A null paymentAssetCode removes the currency parameter from the URL entirely.
     */
    @GET("api/v2/account/order/asset/available/to")
    fun getAvailableAssets(@Query("currency") paymentAssetCode: String?): Single<ListWrapper<CryptoCurrency>>

    /**
     * orderType is an enum turned into query text by Retrofit's string conversion; the two
     * currency parameters follow the same to/from mapping as getSwapLimits.
     */
    @GET("api/v2/account/order/swap/price")
    fun getFullOrderCost(
        @Query("toCurrency") assetToBuyCode: String,
        @Query("fromCurrency") paymentAssetCode: String,
        @Query("amount") orderAmount: BigDecimal,
        @Query("type") orderType: SwapOrderType
    ): Single<ObjectWrapper<ExchangeOrderCost>>

    /**
     * Uses POST and puts the currency code in the path, with no request body.
     */
    @POST("api/v1/wallet/new/{code}")
    fun createWallet(@Path("code") walletCurrencyCode: String): Single<ObjectWrapper<Wallet>>

    @GET("api/v1/wallet/new/available")
    fun availableNewWallets(): Single<ListWrapper<WalletCurrency>>

    /**
     * Returns a Completable, so success carries no data.
     */
    @POST("api/v1/wallet/transfer")
    fun transfer(
        @Header("acode") twoFACode: String?,
        @Body body: TransferBody
    ): Completable

    /**
     * This overload of getFee is for blockchain transfers. It differs from the fiat getFee below
     * by parameter types (String, String, BigDecimal versus String, FiatOperationType), so Kotlin
     * chooses between them at compile time.
     */
    @GET("api/v1/wallet/transfer/fee/range/{code}")
    fun getFee(@Path("code") coinCode: String, @Query("address") recipientAddress: String, @Query("amount") value: BigDecimal): Single<ObjectWrapper<Fee>>

    @GET("api/v2/account/asset/currency/{code}")
    fun getAsset(
        @Path("code") coinCode: String,
        @Query("conversionCurrency") fiatCode: String
    ): Single<ObjectWrapper<Asset>>

    /**
     * page and size are always sent. Each null filter (status, direction, group, from, to) is left
     * out of the query, so a call with all filters null sends only conversionCurrency, page and
     * size.
     */
    @GET("api/v2/account/asset/history/{assetGuid}")
    fun getAssetHistory(
        @Path("assetGuid") assetGuid: String,
        @Query("conversionCurrency") fiatCode: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("status") status: Int?,
        @Query("direction") direction: Int?,
        @Query("group") group: Int?,
        @Query("from") dateFrom: String?,
        @Query("to") dateTo: String?
    ): Single<ObjectWrapper<AssetHistory>>

    /**
     * Same paging and filter rules as getAssetHistory, applied to the whole account instead of one
     * asset.
     */
    @GET("api/v2/account/history")
    fun getAccountHistory(
        @Query("conversionCurrency") fiatCode: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("status") status: Int?,
        @Query("direction") direction: Int?,
        @Query("group") group: Int?,
        @Query("from") dateFrom: String?,
        @Query("to") dateTo: String?
    ): Single<ObjectWrapper<AssetHistory>>

    /**
     * Every parameter is required here: the transaction number, order number, numeric order type
     * and wallet currency are all sent on each call.
     */
    @GET("api/v1/wallet/transfer/history/tx")
    fun getTransaction(
        @Query("tx") transactionNumber: String,
        @Query("order") orderNumber: String,
        @Query("orderType") orderType: Int,
        @Query("currency") walletCurrencyCode: String
    ): Single<ObjectWrapper<BlockchainTransaction>>

    /**
     * The currency is fixed to BTC in the path, so this call has no parameters.
     */
    @GET("api/v1/wallet/mempool/tension/BTC")
    fun checkPayload(): Single<ObjectWrapper<BlockchainPayload>>

    @GET("api/v1/wallet/donation/link/{code}")
    fun getDonationUrl(
        @Path("code") coinCode: String
    ): Single<ObjectWrapper<DonationLinkResponse>>

    /**
     * The body is a mutable string map sent as the whole payload.
     */
    @POST("api/v1/auth/user/change-locale")
    fun changeLanguage(@Body body: MutableMap<String, String>): Single<ObjectWrapper<ChangeLanguageResponse>>


    /**
     * Both the currency and the alias are path values, so Retrofit percent-encodes them: an alias
     * "my alias" becomes my%20alias.
     */
    @POST("api/v1/wallet/donation/link/{currency}/add/{alias}")
    fun changeDonationAlias(
        @Path("currency") currency: String,
        @Path("alias") alias: String
    ): Completable

    /**
     * Returns a list wrapper even though only one coupon body is sent.
     */
    @POST("api/v1/wallet/coupon/create")
    fun createCoupon(@Body body: CreateCouponBody): Single<ListWrapper<CreateCouponResponse>>

    /**
     * The promotion code goes in the path, and any extra data goes in the body map.
     */
    @POST("api/v1/wallet/coupon/activate/{code}")
    fun validatePromotionCode(
        @Path("code") promotionCode: String,
        @Body data: Map<String, String>
    ): Single<ObjectWrapper<CouponResponse>>

    /**
     * The lower bound of the range is fixed inside the path string, and only the upper bound
     * travels as the to query parameter.
     */
    @GET("api/v1/auth/user/affiliate/program?from=2023-01-10")
    fun getReferralBonus(@Query("to") today: String): Single<ObjectWrapper<AffiliateProgramResponse>>

    @GET("api/v1/fiat/requisites")
    fun getFiatDepositRequisites(@Query("currency") fiatCode: String): Single<ListWrapper<BankRequisitesDto>>

    /**
     * The GET on the same path lists the methods created here.
     */
    @POST("api/v1/withdrawal-meth")
    fun createFiatWithdrawalMethod(@Body request: CreateWithdrawalMethodRequest): Single<ObjectWrapper<WithdrawalMethodResponse>>

    @GET("api/v1/withdrawal-meth")
    fun getFiatWithdrawalMethods(): Single<ListWrapper<WithdrawalMethodResponse>>

    /**
     * This overload is for fiat operations; the operation type is an enum converted to query text.
     */
    @GET("api/v1/fees")
    fun getFee(@Query("currency")fiatCode: String,@Query("type") operationType: FiatOperationType): Single<ObjectWrapper<FeeResponse>>

    /**
     * The acode header comes after the body here, so positional callers must pass the code second.
     */
    @POST("api/v1/fiat/withdrawals")
    fun createFiatWithdrawalOrder(@Body request: CreateFiatWithdrawalOrderRequest, @Header("acode") twoFACode: String?): Single<ObjectWrapper<CreateFiatWithdrawalResponse>>

    @GET("api/v1/auth/user/ga/keys")
    fun getGoogleKeys(): Single<ObjectWrapper<GoogleTwoFAKeys>>

    /**
     * This overload posts to ga/reset with only a key. The two-argument form posts to ga/restore
     * and also sends a login, so the argument count decides the endpoint.
     */
    @POST("api/v1/auth/user/ga/reset")
    fun resetGoogleKeys(@Query("key") restoreKey: String): Completable

    @POST("api/v1/auth/user/ga/restore")
    fun resetGoogleKeys(@Query("login") login: String, @Query("key") restoreKey: String): Completable

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @GET("api/v1/auth/user/kyc/status/")
    fun getKycStatus():Single<ObjectWrapper<KycStatusResponse>>

    @GET("api/v1/available-docs")
    fun getAvailableDocuments():Single<ListWrapper<DocumentMetaDto>>

    @GET("api/v1/risk/currency/list")
    fun getAmlVerifiableCrypto(): Single<ListWrapper<AmlVerifiableCrypto>>


    /**
     * Returns a bare OrderLimit with no wrapper, so the converter parses the response body
     * straight into it.
     */
    @GET("api/v1/account/check/asset/{code}")
    fun getOrderLimit(@Path("code")coinCode: String): Single<OrderLimit>

    @GET("api/v1/auth/user/settings/wallet_settings/get")
    fun getSettings(): Single<ObjectWrapper<WalletSettingsWrapper>>

    /**
     * The server replies with the settings object, so callers get back the stored version of what
     * they sent.
     */
    @POST("api/v1/auth/user/update-settings")
    fun setTwoFactorAuthenticationSettings(
        @Header("acode") confirmationCode: String?,
        @Body settings: UserSettingsDto,
    ): Single<ObjectWrapper<UserSettingsDto>>


    @GET("api/v1/auth/user/get-settings")
    fun getTwoFactorAuthenticationSettings(): Single<ObjectWrapper<UserSettingsDto>>


    /**
     * Sends the whole WalletSettings object and receives it back inside WalletSettingsWrapper, the
     * same type getSettings returns.
     */
    @POST("api/v1/auth/user/settings/wallet_settings/update")
    fun updateSettings(@Body data: WalletSettings): Single<ObjectWrapper<WalletSettingsWrapper>>

    /**
     * The result payload is typed Any, so callers can rely only on success or failure and not on
     * its content.
     */
    @POST("api/v1/contract/sign")
    fun signContract(@Header("acode") twoFACode: String?):Single<ObjectWrapper<Any>>

    /**
     * A POST without a body that returns an unwrapped Portfolio converted into the given currency.
     */
    @POST("api/v1/account/portfolio")
    fun getPortfolio(
        @Query("conversionCurrency") conversionCurrency: String
    ): Single<Portfolio>

}
