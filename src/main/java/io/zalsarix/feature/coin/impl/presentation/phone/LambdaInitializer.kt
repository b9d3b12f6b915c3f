/*
 * Acts as one function object whose behaviour is chosen by the integer id fixed at construction.
 * Most ids turn a CreationExtras into a newly built view model; ids 11 and 12 map a
 * KycStatusResponse, unlisted ids test a Ticket, and the listed no-op ids return Unit. Every
 * view-model branch reads the Application stored under AndroidViewModelFactory.APPLICATION_KEY. It
 * then gets dependencies either from the application context cast to FeatureContainer via
 * getFeature, or from a feature's inner API through FeatureUtils.getFeatureChecked. Apart from id
 * nothing is stored, so one instance can be invoked many times, and passing the wrong input type
 * for the id fails at the first cast.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.app.Application
import android.content.Context
import android.content.res.AssetManager

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientViewModel
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferSavedStateFacade
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationViewModel
import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi
import io.zalsarix.feature.contractsigning.impl.di.inner.ContractSigningInnerApi
import io.zalsarix.feature.contractsigning.impl.domain.ContractSigningInteractorImpl
import io.zalsarix.feature.contractsigning.impl.presentation.signing.ContractSigningViewModel
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin
import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi
import io.zalsarix.feature.currency.impl.domain.collection.CurrenciesCollectionInteractorImpl
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionViewModel
import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi
import io.zalsarix.feature.dashboard.impl.di.inner.DashboardInnerApi
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractor
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardModelsConverter
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPlugin
import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi
import io.zalsarix.feature.more.impl.domain.AffiliateInteractorImpl
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.domain.main.MoreInteractor
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsViewModel
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepViewModel
import io.zalsarix.feature.more.impl.presentation.documents.UserDocumentsViewModel
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel
import io.zalsarix.feature.more.impl.presentation.main.support.KycMoreConverter
import io.zalsarix.feature.more.impl.presentation.security.SecurityViewModel
import io.zalsarix.feature.more.impl.presentation.settings.SettingsViewModel
import io.zalsarix.feature.network.socket.api.data.SocketDataSource
import io.zalsarix.feature.network.socket.api.di.NetworkSocketFeatureApi
import io.zalsarix.feature.network.socket.impl.models.EMPTY_TICKET
import io.zalsarix.feature.network.socket.impl.models.Ticket
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.phone.domain.PhoneParser
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.temp.KycStatusResponse
import io.zalsarix.lib.entity.models.temp.KycSumSubStatus
import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.metadata.DefaultMetadataDependenciesProvider
import io.michaelrocks.libphonenumber.android.metadata.init.MetadataParser
import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader
import io.michaelrocks.libphonenumber.android.metadata.source.MetadataSourceImpl
import io.michaelrocks.libphonenumber.android.metadata.source.MultiFileModeFileNameProvider

import kotlin.NoWhenBranchMatchedException

// Shared callback that, selected by [id], builds the view models of several screens
// from CreationExtras or handles their simple callbacks.
class LambdaInitializer(val id: Int) : (Any?) -> Any? {

    // The interactor is not used by any branch.
    constructor(kycInteractor: KycInteractorImpl, id: Int) : this(id)

    /**
     * The id is checked on every call, and the result type depends on the branch: a ViewModel,
     * Unit, the value of mapKycStatus, or a Boolean. Any id not named in a branch, for example 29
     * or -1, falls through to the final else and is treated as a Ticket check.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        // Builds the phone-entry view model, which combines contacts, coroutine dispatchers, a
        // phone parser built here and the screen's saved state.
        0 -> {
            // The caller must pass the CreationExtras of a ViewModelProvider; any other argument
            // throws ClassCastException here, before any dependency is looked up.
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            // The Application under APPLICATION_KEY doubles as the Context whose AssetManager
            // supplies the phone-number metadata further down.
            val context: Context = extras[applicationKey] as Application
            // getFeatureChecked receives both the public CoinFeatureApi class and the CoinInnerApi
            // class, and its result is used as CoinInnerApi to reach the contacts interactor.
            val contactsInteractor: ContactsInteractor = FeatureUtils.getFeatureChecked(
                extras[applicationKey] as Application,
                CoinFeatureApi::class.java,
                CoinInnerApi::class.java
            ).getContactsInteractor()
            // Casting applicationContext to FeatureContainer requires the Application class to
            // implement FeatureContainer; otherwise this throws ClassCastException.
            val dispatchers: DispatchersProvider =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(CoroutinesApi::class.java).getDispatchers()
            // createSavedStateHandle needs the saved-state registry owner and view-model store
            // owner keys in the extras, which ViewModelProvider supplies when it is created for an
            // activity or fragment.
            val savedStateHandle: SavedStateHandle = extras.createSavedStateHandle()
            val assets: AssetManager = context.assets
            // An AssetsMetadataLoader reads libphonenumber metadata from the app's assets; the
            // same loader instance is later given to PhoneNumberUtil.createInstance.
            val metadataLoader = AssetsMetadataLoader(assets)
            // The default dependencies provider supplies the multi-file name provider and the
            // metadata parser that are paired with the loader.
            val dependenciesProvider = DefaultMetadataDependenciesProvider(metadataLoader)
            val fileNameProvider: MultiFileModeFileNameProvider =
                dependenciesProvider.phoneNumberMetadataFileNameProvider
            val metadataParser: MetadataParser = dependenciesProvider.metadataParser
            val metadataSource = MetadataSourceImpl(fileNameProvider, metadataLoader, metadataParser)
            val countryCodeToRegionCodeMap = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap()
            // createInstance with the asset loader yields a PhoneNumberUtil owned by this view
            // model, so its metadata comes from the assets read above.
            val phoneNumberUtil = PhoneNumberUtil.createInstance(metadataLoader)
            // PhoneParser wraps the util and is the only phone-parsing dependency the view model
            // receives.
            val phoneParser = PhoneParser(phoneNumberUtil)
            // Constructor arguments are positional, so their order must match PhoneViewModel's
            // parameters.
            PhoneViewModel(contactsInteractor, dispatchers, phoneParser, savedStateHandle)
        }
        // Builds the recipient view model from the broker repository, the KYC interactor, Rx
        // schedulers and the screen's saved state.
        1 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // All three dependencies come through FeatureContainer.getFeature, one public feature
            // API each, so no inner API is needed here.
            val brokerRepository: BrokerRepository = (context.applicationContext as FeatureContainer)
                .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            val kycInteractor: KycInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(KycFeatureApi::class.java).getKycInteractor()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            // The saved state is created after the feature lookups; a lookup failure stops the
            // branch before the handle is made.
            val savedStateHandle = extras.createSavedStateHandle()
            // The view model receives the handle directly, unlike the outer-transfer branch, which
            // wraps its handle.
            RecipientViewModel(brokerRepository, kycInteractor, schedulers, savedStateHandle)
        }
        // Builds the outer-transfer view model, mixing public feature APIs with the coin inner
        // API.
        2 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // The coin inner API is resolved once and kept, because the outer-transfer interactor
            // is only reachable through it.
            val coinInnerApi: CoinInnerApi =
                FeatureUtils.getFeatureChecked(context, CoinFeatureApi::class.java, CoinInnerApi::class.java)
            val currencyInteractor: CurrencyInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(CurrencyFeatureApi::class.java).getCurrencyInteractor()
            // Unlike the currency and KYC interactors, which come from public APIs, this
            // interactor's declared type is the concrete OuterTransferInteractorImpl.
            val outerTransferInteractor: OuterTransferInteractorImpl = coinInnerApi.getOuterTransferInteractor()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val savedStateHandle = extras.createSavedStateHandle()
            // The view model never sees the raw SavedStateHandle; reads and writes of transfer
            // state go through this facade wrapping it.
            val savedStateFacade = OuterTransferSavedStateFacade(savedStateHandle)
            val kycInteractor: KycInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(KycFeatureApi::class.java).getKycInteractor()
            // Five positional arguments; the KYC interactor is fetched last but passed second, so
            // order follows the constructor and not the lookups.
            OuterTransferViewModel(
                currencyInteractor,
                kycInteractor,
                outerTransferInteractor,
                schedulers,
                savedStateFacade
            )
        }
        // No-op callbacks of the confirmation dialog, contract signing, timer ticks,
        // user documents and security screens.
        3, 4, 7, 8, 13, 14, 21, 22, 23, 25, 27 -> Unit
        // Builds the transfer-confirmation view model from the broker repository, Rx schedulers
        // and saved state.
        5 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            val brokerRepository: BrokerRepository = (context.applicationContext as FeatureContainer)
                .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val savedStateHandle = extras.createSavedStateHandle()
            // Saved state is the third argument, after the repository and schedulers.
            TransferConfirmationViewModel(brokerRepository, schedulers, savedStateHandle)
        }
        // Builds the contract-signing view model; it needs no saved state, so the extras only have
        // to carry the Application.
        6 -> {
            val extras = o as CreationExtras
            val contractSigningInteractor: ContractSigningInteractorImpl = FeatureUtils.getFeatureChecked(
                extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application,
                ContractSigningFeatureApi::class.java,
                ContractSigningInnerApi::class.java
            ).getContractSigningInteractor()
            // The interactor comes from the contract-signing inner API and is the view model's
            // only dependency.
            ContractSigningViewModel(contractSigningInteractor)
        }
        // Builds the currency-collection view model, but only for one destiny read from saved
        // state.
        9 -> {
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            val context: Context = extras[applicationKey] as Application
            // The currency inner API supplies both the analytics plugin and the currency
            // interactor for the CLASSIC case.
            val currencyInnerApi: CurrencyInnerApi =
                FeatureUtils.getFeatureChecked(context, CurrencyFeatureApi::class.java, CurrencyInnerApi::class.java)
            val savedStateHandle = extras.createSavedStateHandle()
            // SavedStateHandle.get returns null when the key is absent or holds null, so destiny
            // can be null here.
            val destiny = savedStateHandle.get<CurrencyDestiny>("EXTRA_CURRENCY_DESTINY")
            // Only CLASSIC builds a view model. Any other destiny value, and null when the key is
            // missing, reaches else and throws NoWhenBranchMatchedException, so the view model
            // cannot be created for those inputs.
            when (destiny) {
                CurrencyDestiny.CLASSIC -> {
                    // The analytics plugin and currency interactor come from the inner API;
                    // preferences, broker repository and dispatchers come from public APIs via
                    // FeatureContainer.
                    val analyticsPlugin: CurrencyAnalyticsPlugin = currencyInnerApi.getAnalyticsPlugin()
                    val preferences: PreferencesContainer = (context.applicationContext as FeatureContainer)
                        .getFeature(PreferencesApi::class.java).getPreferencesContainer()
                    val currencyInteractor: CurrencyInteractor = currencyInnerApi.getCurrencyInteractor()
                    val brokerRepository: BrokerRepository =
                        ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                            .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
                    val dispatchers: DispatchersProvider =
                        ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                            .getFeature(CoroutinesApi::class.java).getDispatchers()
                    // The collection interactor is constructed here rather than fetched from a
                    // feature, so each call of this branch gets a new instance shared with no
                    // other screen.
                    val collectionInteractor = CurrenciesCollectionInteractorImpl(
                        analyticsPlugin,
                        preferences,
                        currencyInteractor,
                        brokerRepository,
                        dispatchers
                    )
                    // The same saved-state handle that supplied the destiny is passed on to the
                    // view model.
                    CurrenciesCollectionViewModel(collectionInteractor, savedStateHandle)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Builds the dashboard view model from eleven dependencies, most from public feature APIs.
        10 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // The dashboard inner API is needed only for the two-factor proposal interactor
            // fetched near the end.
            val dashboardInnerApi: DashboardInnerApi =
                FeatureUtils.getFeatureChecked(context, DashboardFeatureApi::class.java, DashboardInnerApi::class.java)
            val brokerRepository: BrokerRepository = (context.applicationContext as FeatureContainer)
                .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            val coinColorInteractor: CoinColorInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(CoinColorFeatureApi::class.java).getCoinColorInteractor()
            val currencyInteractor: CurrencyInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(CurrencyFeatureApi::class.java).getCurrencyInteractor()
            // The models converter is constructed directly, with no arguments, rather than
            // obtained from a feature.
            val modelsConverter = DashboardModelsConverter()
            val dispatchers: DispatchersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(CoroutinesApi::class.java).getDispatchers()
            val kycInteractor: KycInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(KycFeatureApi::class.java).getKycInteractor()
            val marketRepository: MarketRepository = (context.applicationContext as FeatureContainer)
                .getFeature(RemoteServiceFeatureApi::class.java).getMarketRepository()
            val preferences: PreferencesContainer = (context.applicationContext as FeatureContainer)
                .getFeature(PreferencesApi::class.java).getPreferencesContainer()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val socketDataSource: SocketDataSource = (context.applicationContext as FeatureContainer)
                .getFeature(NetworkSocketFeatureApi::class.java).getSocketDataSource()
            // This is the only dependency taken from the dashboard inner API; the rest use
            // FeatureContainer.
            val twoFaProposalInteractor: TwoFaProposalInteractor = dashboardInnerApi.getTwoFaProposalInteractor()
            // Eleven positional arguments whose order must match DashboardViewModel's constructor;
            // no saved state is passed.
            DashboardViewModel(
                brokerRepository,
                coinColorInteractor,
                currencyInteractor,
                modelsConverter,
                dispatchers,
                kycInteractor,
                marketRepository,
                preferences,
                schedulers,
                socketDataSource,
                twoFaProposalInteractor
            )
        }
        // Maps a KYC status response rather than building a view model.
        11 -> {
            // The input here is a KycStatusResponse; passing CreationExtras with this id throws
            // ClassCastException.
            val response = o as KycStatusResponse
            if (response.kycStatus != KycSumSubStatus.PASS) {
                response.isKycRequired
            }
            // The branch result is whatever KycInteractorImpl.mapKycStatus returns for the
            // response.
            KycInteractorImpl.mapKycStatus(response)
        }
        // Decides whether KYC still blocks the user, returning a Boolean.
        12 -> {
            val response = o as KycStatusResponse
            // Returns false only when the status is not PASS and KYC is required. For example,
            // status PASS returns true whatever isKycRequired is, and a non-PASS status with
            // isKycRequired false also returns true.
            if (response.kycStatus != KycSumSubStatus.PASS && response.isKycRequired) false else true
        }
        // Builds the active-sessions view model; no SavedStateHandle is created, so the extras
        // need only the Application key.
        15 -> {
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            // Each dependency re-reads the Application from the extras and casts it to Context
            // before reaching the FeatureContainer.
            val brokerRepository: BrokerRepository =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            val schedulers: RxSchedulersProvider =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val tokenStorage: TokenStorage =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(TokenApi::class.java).getTokenStorage()
            // The repository, schedulers and token storage are the view model's only inputs.
            ActiveSessionsViewModel(brokerRepository, schedulers, tokenStorage)
        }
        // Builds the affiliate-program view model from the More feature's affiliate interactor,
        // schedulers and saved state.
        16 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // The affiliate interactor, typed as the concrete AffiliateInteractorImpl, is only
            // reachable through the More inner API.
            val affiliateInteractor: AffiliateInteractorImpl = FeatureUtils.getFeatureChecked(
                context,
                MoreFeatureApi::class.java,
                MoreInnerApi::class.java
            ).getAffiliateInteractor()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val savedStateHandle = extras.createSavedStateHandle()
            // The saved-state handle is the last argument.
            AffiliateProgramViewModel(affiliateInteractor, schedulers, savedStateHandle)
        }
        // Builds the code step of the password-change flow.
        17 -> {
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            // The More inner API supplies the countdown timer producer used for this step.
            val moreInnerApi: MoreInnerApi = FeatureUtils.getFeatureChecked(
                extras[applicationKey] as Application,
                MoreFeatureApi::class.java,
                MoreInnerApi::class.java
            )
            val savedStateHandle = extras.createSavedStateHandle()
            // The change-password repository also comes from the More inner API, obtained here
            // through a second getFeatureChecked call.
            val changePasswordRepository: ChangePasswordRepository = FeatureUtils.getFeatureChecked(
                extras[applicationKey] as Application,
                MoreFeatureApi::class.java,
                MoreInnerApi::class.java
            ).getChangePasswordRepository()
            // The timer producer is passed first to the view model, ahead of the repository.
            val timerProducer: CountDownTimerProducer = moreInnerApi.getCountDownTimerProducer()
            val tokenStorage: TokenStorage =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(TokenApi::class.java).getTokenStorage()
            // Token storage comes from TokenApi and is passed last, after the saved state.
            CodeStepViewModel(timerProducer, changePasswordRepository, savedStateHandle, tokenStorage)
        }
        // Builds the password step of the password-change flow; it needs no timer.
        18 -> {
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            val changePasswordRepository: ChangePasswordRepository = FeatureUtils.getFeatureChecked(
                extras[applicationKey] as Application,
                MoreFeatureApi::class.java,
                MoreInnerApi::class.java
            ).getChangePasswordRepository()
            val savedStateHandle = extras.createSavedStateHandle()
            val tokenStorage: TokenStorage =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(TokenApi::class.java).getTokenStorage()
            // The saved state comes first here, unlike the code step, where it comes third.
            PasswordStepViewModel(savedStateHandle, changePasswordRepository, tokenStorage)
        }
        // Builds the start step of the password-change flow, which also needs preferences.
        19 -> {
            val extras = o as CreationExtras
            val savedStateHandle = extras.createSavedStateHandle()
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            val changePasswordRepository: ChangePasswordRepository = FeatureUtils.getFeatureChecked(
                extras[applicationKey] as Application,
                MoreFeatureApi::class.java,
                MoreInnerApi::class.java
            ).getChangePasswordRepository()
            val preferences: PreferencesContainer =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(PreferencesApi::class.java).getPreferencesContainer()
            val tokenStorage: TokenStorage =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(TokenApi::class.java).getTokenStorage()
            // Order is saved state, repository, preferences, then token storage.
            StartStepViewModel(savedStateHandle, changePasswordRepository, preferences, tokenStorage)
        }
        // Builds the user-documents view model, which depends only on the broker repository.
        20 -> {
            val extras = o as CreationExtras
            val brokerRepository: BrokerRepository =
                ((extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application)
                    .applicationContext as FeatureContainer)
                    .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            // No saved state is created, so this branch works with extras carrying just the
            // Application.
            UserDocumentsViewModel(brokerRepository)
        }
        // Builds the main More screen view model from ten dependencies.
        24 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            // The More inner API supplies the analytics plugin and the More interactor; every
            // other dependency comes from public feature APIs.
            val moreInnerApi: MoreInnerApi =
                FeatureUtils.getFeatureChecked(context, MoreFeatureApi::class.java, MoreInnerApi::class.java)
            val analyticsPlugin: MoreAnalyticsPlugin = moreInnerApi.getAnalyticsPlugin()
            val brokerRepository: BrokerRepository = (context.applicationContext as FeatureContainer)
                .getFeature(RemoteServiceFeatureApi::class.java).getBrokerRepository()
            val dispatchers: DispatchersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(CoroutinesApi::class.java).getDispatchers()
            val kycInteractor: KycInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(KycFeatureApi::class.java).getKycInteractor()
            // The KYC converter is constructed directly and passed next to the KYC interactor.
            val kycConverter = KycMoreConverter()
            // The More interactor is taken from the same inner API instance resolved above.
            val moreInteractor: MoreInteractor = moreInnerApi.getMoreInteractor()
            val preferences: PreferencesContainer = (context.applicationContext as FeatureContainer)
                .getFeature(PreferencesApi::class.java).getPreferencesContainer()
            val schedulers: RxSchedulersProvider = (context.applicationContext as FeatureContainer)
                .getFeature(ReactiveApi::class.java).getSchedulersProvider()
            val savedStateHandle = extras.createSavedStateHandle()
            val supportInteractor: SupportInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(SupportFeatureApi::class.java).getSupportInteractor()
            // Ten positional arguments; saved state is ninth and the support interactor last.
            MoreViewModel(
                analyticsPlugin,
                brokerRepository,
                dispatchers,
                kycInteractor,
                kycConverter,
                moreInteractor,
                preferences,
                schedulers,
                savedStateHandle,
                supportInteractor
            )
        }
        // Builds the security view model from preferences and token storage only.
        26 -> {
            val extras = o as CreationExtras
            val applicationKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY
            // Preferences are reached through the Application cast, token storage through a
            // Context cast; both resolve to the same application context.
            val preferences: PreferencesContainer =
                ((extras[applicationKey] as Application).applicationContext as FeatureContainer)
                    .getFeature(PreferencesApi::class.java).getPreferencesContainer()
            val tokenStorage: TokenStorage =
                ((extras[applicationKey] as Context).applicationContext as FeatureContainer)
                    .getFeature(TokenApi::class.java).getTokenStorage()
            // No saved state is passed.
            SecurityViewModel(preferences, tokenStorage)
        }
        // Builds the settings view model from the currency interactor and preferences.
        28 -> {
            val extras = o as CreationExtras
            val context: Context = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            val currencyInteractor: CurrencyInteractor = (context.applicationContext as FeatureContainer)
                .getFeature(CurrencyFeatureApi::class.java).getCurrencyInteractor()
            val preferences: PreferencesContainer = (context.applicationContext as FeatureContainer)
                .getFeature(PreferencesApi::class.java).getPreferencesContainer()
            // Only two dependencies are passed, and neither is saved state.
            SettingsViewModel(currencyInteractor, preferences)
        }
        else -> {
            // Every id not matched above expects a Ticket; any other argument throws
            // ClassCastException.
            val ticket = o as Ticket
            // != uses equals, so the result is false for any ticket equal to EMPTY_TICKET, not
            // just that same instance, and true otherwise.
            EMPTY_TICKET != ticket
        }
    }
}
