/*
 * Builds the application's object graph. The nested factory takes the Application and its
 * ApplicationDetails, wraps them in instance providers, and wires one single-instance provider per
 * feature holder into a new AppComponentImpl, together with a set made from eleven deeplink
 * listener providers. Every holder provider receives the Application as its FeatureContainer, and
 * some also get the Context, the config, a shared work manager provider, the notification manager
 * or other objects built during create. Nothing else is built until a provider's get() runs.
 * featureHolderManager() then pulls all 38 holders and indexes them by their feature API class.
 * create must run first, because the component's fields stay null until it fills them.
 */
package io.zalsarix.wallet.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.feature.aml.api.di.AmlFeatureApi;
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.banner.api.di.BannerFeatureApi;
import io.zalsarix.feature.coin.api.di.CoinFeatureApi;
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi;
import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi;
import io.zalsarix.feature.debug.api.di.DebugFeatureApi;
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet;
import io.zalsarix.feature.investments.api.di.InvestmentsFeatureApi;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.lokalise.api.di.LokaliseFeatureApi;
import io.zalsarix.feature.more.api.di.MoreFeatureApi;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.socket.api.di.NetworkSocketFeatureApi;
import io.zalsarix.feature.onboarding.api.di.OnboardingFeatureApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.pin.protection.api.di.PinProtectionFeatureApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.config.api.di.RemoteConfigFeatureApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.root.api.di.RootFeatureApi;
import io.zalsarix.feature.scanner.api.di.ScannerFeatureApi;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.splash.api.di.SplashFeatureApi;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.system.message.api.di.SystemMessageFeatureApi;
import io.zalsarix.feature.toggle.api.di.ToggleApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.user.api.di.UserFeatureApi;
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.FeatureHolder;
import io.zalsarix.lib.core.di.FeatureHolderManager;
import io.zalsarix.lib.entity.models.ApplicationDetails;
import io.zalsarix.lib.android.WorkManagerProviderImpl;
import io.zalsarix.wallet.BottomNavigationRouterImpl;

import io.zalsarix.feature.access.file.impl.di.FileAccessFeatureHolder_Factory;
import io.zalsarix.feature.aml.impl.di.AmlFeatureHolder_Factory;
import io.zalsarix.feature.analytics.impl.di.AnalyticsFeatureHolder_Factory;
import io.zalsarix.feature.banner.impl.di.BannerFeatureHolder_Factory;
import io.zalsarix.feature.coin.color.impl.di.CoinColorFeatureHolder_Factory;
import io.zalsarix.feature.coin.impl.di.CoinFeatureHolder_Factory;
import io.zalsarix.feature.contractsigning.impl.di.ContractSigningFeatureHolder_Factory;
import io.zalsarix.feature.coroutines.impl.di.CoroutinesFeatureHolder_Factory;
import io.zalsarix.feature.currency.impl.di.CurrencyFeatureHolder_Factory;
import io.zalsarix.feature.dashboard.impl.di.DashboardFeatureHolder_Factory;
import io.zalsarix.feature.debug.impl.di.DebugFeatureHolder_Factory;
import io.zalsarix.feature.deeplink.impl.di.DeeplinkFeatureHolder_Factory;
import io.zalsarix.feature.investments.impl.di.InvestmentsFeatureHolder_Factory;
import io.zalsarix.feature.kyc.impl.di.KycFeatureHolder_Factory;
import io.zalsarix.feature.language.impl.di.LanguageFeatureHolder_Factory;
import io.zalsarix.feature.lokalise.impl.di.LokaliseFeatureHolder_Factory;
import io.zalsarix.feature.more.impl.di.MoreFeatureHolder_Factory;
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder_Factory;
import io.zalsarix.feature.network.socket.impl.di.NetworkSocketFeatureHolder_Factory;
import io.zalsarix.feature.onboarding.impl.di.OnboardingFeatureHolder_Factory;
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder_Factory;
import io.zalsarix.feature.pin.protection.impl.di.PinProtectionFeatureHolder_Factory;
import io.zalsarix.feature.preferences.impl.di.PreferencesFeatureHolder_Factory;
import io.zalsarix.feature.push.impl.di.PushFeatureHolder_Factory;
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder_Factory;
import io.zalsarix.feature.remote.config.impl.di.RemoteConfigFeatureHolder_Factory;
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder_Factory;
import io.zalsarix.feature.root.impl.di.RootFeatureHolder_Factory;
import io.zalsarix.feature.scanner.impl.di.ScannerFeatureHolder_Factory;
import io.zalsarix.feature.session.impl.di.SessionFeatureHolder_Factory;
import io.zalsarix.feature.splash.impl.di.SplashFeatureHolder_Factory;
import io.zalsarix.feature.support.impl.di.SupportFeatureHolder_Factory;
import io.zalsarix.feature.system.message.impl.di.SystemMessageFeatureHolder_Factory;
import io.zalsarix.feature.toggle.impl.di.ToggleFeatureHolder_Factory;
import io.zalsarix.feature.token.impl.di.TokenFeatureHolder_Factory;
import io.zalsarix.feature.twofa.impl.di.TwoFAFeatureHolder_Factory;
import io.zalsarix.feature.user.impl.di.UserFeatureHolder_Factory;
import io.zalsarix.lib.bottom.navigation.di.BottomNavigationFeatureHolder_Factory;
import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet_Factory;
import io.zalsarix.feature.network.impl.domain.Exterminatus;

import java.util.Collections;
import java.util.Map;

/**
 * Outer shell with no state of its own; it only hosts the entry factory and the component
 * implementation.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Entry point for callers: create is the way to obtain a filled AppComponentImpl, because
     * constructing the implementation directly leaves every provider field null.
     */
    public static final class Factory implements AppComponent.Factory {
        /**
         * Assigns every provider of the component. Holders are single per component (DoubleCheck);
         * each builds its feature only on its own first get().
         */
        @Override
        public AppComponent create(Application application, ApplicationDetails config) {
            // Both arguments are checked before any wiring, so a null Application or config fails
            // here with a NullPointerException rather than later inside some holder's first get().
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(config);
            // The component starts empty and is filled field by field. Each holder factory reads
            // the field values it is passed at the moment it is constructed, so a provider must be
            // assigned before any factory that consumes it, or that factory keeps a null.
            AppComponentImpl c = new AppComponentImpl();
            // An instance factory hands back the wrapped object on every get(), with no lazy step.
            c.applicationInstanceFactory = (InstanceFactory) InstanceFactory.create(application);
            c.configInstanceFactory = (InstanceFactory) InstanceFactory.create(config);
            // The same Application is wrapped a second time, typed as Context. The next line
            // points context at this provider, so componentContextFactory and context are one
            // object returning one instance.
            c.componentContextFactory = (InstanceFactory) InstanceFactory.create((Context) application);
            c.context = c.componentContextFactory;
            // The FeatureContainer provider is the Application provider itself. Each holder that
            // asks for its container receives the Application object, which therefore has to be
            // usable as a FeatureContainer when a holder uses it.
            c.featureContainer = (Provider) c.applicationInstanceFactory;
            // DoubleCheck defers getSystemService until the first get() and then caches the
            // result, so the lookup happens at most once. In this wiring the session holder is its
            // consumer.
            c.notificationManager = DoubleCheck.provider(() -> (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));
            // A single WorkManagerProviderImpl is created eagerly here and passed to the session,
            // splash and more holders, so all three share the same instance.
            InstanceFactory workManager = (InstanceFactory) InstanceFactory.create(new WorkManagerProviderImpl(application));
            // Each holder provider is wrapped in DoubleCheck, so repeated get() calls, including
            // those from featureHolderManager(), return the holder built on the first call.
            c.sessionHolder = (Provider) DoubleCheck.provider(new SessionFeatureHolder_Factory(c.featureContainer, c.notificationManager, workManager));
            // The device identifier producer is constructed now, during create, rather than on
            // first use of the support holder, and is passed in through its own instance provider.
            c.supportHolder = (Provider) DoubleCheck.provider(new SupportFeatureHolder_Factory((InstanceFactory) InstanceFactory.create(new AppDeviceIdentifierProducer(application)), c.featureContainer));
            // Bottom navigation needs the config and Context besides the container. It gets its
            // own BottomNavigationRouterImpl, created at this point.
            c.bottomNavigationHolder = (Provider) DoubleCheck.provider(new BottomNavigationFeatureHolder_Factory(c.featureContainer, c.configInstanceFactory, c.context, (InstanceFactory) InstanceFactory.create(new BottomNavigationRouterImpl())));
            c.analyticsHolder = (Provider) DoubleCheck.provider(new AnalyticsFeatureHolder_Factory(c.featureContainer, c.context));
            c.coroutinesHolder = (Provider) DoubleCheck.provider(new CoroutinesFeatureHolder_Factory(c.featureContainer));
            // Exterminatus is constructed from the Application during create, before any holder
            // runs. Only the network holder receives it.
            Exterminatus exterminatus = new Exterminatus(application);
            c.networkHolder = (Provider) DoubleCheck.provider(new NetworkFeatureHolder_Factory(c.featureContainer, c.context, c.configInstanceFactory, (InstanceFactory) InstanceFactory.create(exterminatus)));
            c.parserHolder = (Provider) DoubleCheck.provider(new ParserFeatureHolder_Factory(c.featureContainer));
            c.preferencesHolder = (Provider) DoubleCheck.provider(new PreferencesFeatureHolder_Factory(c.featureContainer));
            c.reactiveHolder = (Provider) DoubleCheck.provider(new ReactiveFeatureHolder_Factory(c.featureContainer));
            c.toggleHolder = (Provider) DoubleCheck.provider(new ToggleFeatureHolder_Factory(c.featureContainer, c.context));
            c.tokenHolder = (Provider) DoubleCheck.provider(new TokenFeatureHolder_Factory(c.featureContainer, c.context));
            c.fileAccessHolder = (Provider) DoubleCheck.provider(new FileAccessFeatureHolder_Factory(c.featureContainer, c.context));
            c.splashHolder = (Provider) DoubleCheck.provider(new SplashFeatureHolder_Factory(c.featureContainer, workManager));
            c.coinHolder = (Provider) DoubleCheck.provider(new CoinFeatureHolder_Factory(c.featureContainer));
            c.contractSigningHolder = (Provider) DoubleCheck.provider(new ContractSigningFeatureHolder_Factory(c.featureContainer));
            c.amlHolder = (Provider) DoubleCheck.provider(new AmlFeatureHolder_Factory(c.featureContainer));
            c.onboardingHolder = (Provider) DoubleCheck.provider(new OnboardingFeatureHolder_Factory(c.featureContainer));
            c.twoFAHolder = (Provider) DoubleCheck.provider(new TwoFAFeatureHolder_Factory(c.featureContainer));
            c.moreHolder = (Provider) DoubleCheck.provider(new MoreFeatureHolder_Factory(c.featureContainer, workManager));
            c.scannerHolder = (Provider) DoubleCheck.provider(new ScannerFeatureHolder_Factory(c.featureContainer));
            c.currencyHolder = (Provider) DoubleCheck.provider(new CurrencyFeatureHolder_Factory(c.featureContainer));
            c.userHolder = (Provider) DoubleCheck.provider(new UserFeatureHolder_Factory(c.featureContainer));
            c.dashboardHolder = (Provider) DoubleCheck.provider(new DashboardFeatureHolder_Factory(c.featureContainer));
            c.systemMessageHolder = (Provider) DoubleCheck.provider(new SystemMessageFeatureHolder_Factory(c.featureContainer));
            c.pinProtectionHolder = (Provider) DoubleCheck.provider(new PinProtectionFeatureHolder_Factory(c.featureContainer));
            c.debugHolder = (Provider) DoubleCheck.provider(new DebugFeatureHolder_Factory(c.featureContainer));
            c.bannerHolder = (Provider) DoubleCheck.provider(new BannerFeatureHolder_Factory(c.featureContainer));
            c.investmentsHolder = (Provider) DoubleCheck.provider(new InvestmentsFeatureHolder_Factory(c.featureContainer));
            c.coinColorHolder = (Provider) DoubleCheck.provider(new CoinColorFeatureHolder_Factory(c.featureContainer));
            c.rootHolder = (Provider) DoubleCheck.provider(new RootFeatureHolder_Factory(c.featureContainer));
            // Each listener factory is a static shared instance with no fields. Its get() returns
            // a fresh DeeplinkListenerProvider carrying that listener's index; for example, the
            // promo marketing factory gives index 0.
            c.promoMarketingListenerProvider = DeeplinkListenerModule_ProvidePromoMarketingDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.welcomePreloginListenerProvider = DeeplinkListenerModule_ProvideWelcomePreloginDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.amlListenerProvider = DeeplinkListenerModule_ProvideAmlDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.systemMessageListenerProvider = DeeplinkListenerModule_ProvideSystemMessageDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.rootListenerProvider = DeeplinkListenerModule_ProvideRootDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.promoListenerProvider = DeeplinkListenerModule_ProvidePromoDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.welcomeInternalListenerProvider = DeeplinkListenerModule_ProvidePreloginDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.helpListenerProvider = DeeplinkListenerModule_ProvideHelpDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.brokerListenerProvider = DeeplinkListenerModule_ProvideBrokerDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.elteNixListenerProvider = DeeplinkListenerModule_ProvideElteNixDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            c.walletListenerProvider = DeeplinkListenerModule_ProvideWalletDeeplinkListenerFactory.InstanceHolder.INSTANCE;
            // SetFactory.builder(11, 0) reserves room for eleven single providers and no
            // collection providers, matching the eleven addProvider calls. The set it builds holds
            // javax Provider objects, so no listener is instantiated while the set is assembled.
            SetFactory listeners = SetFactory.builder(11, 0).addProvider(c.promoMarketingListenerProvider).addProvider(c.welcomePreloginListenerProvider)
                    .addProvider(c.amlListenerProvider).addProvider(c.systemMessageListenerProvider).addProvider(c.rootListenerProvider)
                    .addProvider(c.promoListenerProvider).addProvider(c.welcomeInternalListenerProvider).addProvider(c.helpListenerProvider)
                    .addProvider(c.brokerListenerProvider).addProvider(c.elteNixListenerProvider).addProvider(c.walletListenerProvider).build();
            // DoubleCheck makes the LazyDeeplinkListenerSet a single instance. The SetFactory is
            // therefore evaluated once, on the first get(), and every later consumer shares that
            // set.
            c.deeplinkListenerSet = DoubleCheck.provider(new LazyDeeplinkListenerSet_Factory(listeners));
            // This must follow the assignment of deeplinkListenerSet. Reversing the two would hand
            // this factory a null provider.
            c.deeplinkHolder = (Provider) DoubleCheck.provider(new DeeplinkFeatureHolder_Factory(c.featureContainer, c.deeplinkListenerSet));
            c.kycHolder = (Provider) DoubleCheck.provider(new KycFeatureHolder_Factory(c.featureContainer));
            c.languageHolder = (Provider) DoubleCheck.provider(new LanguageFeatureHolder_Factory(c.featureContainer, c.context));
            c.lokaliseHolder = (Provider) DoubleCheck.provider(new LokaliseFeatureHolder_Factory(c.featureContainer));
            c.networkSocketHolder = (Provider) DoubleCheck.provider(new NetworkSocketFeatureHolder_Factory(c.featureContainer));
            // The push holder takes the config provider before the container, the reverse of the
            // bottom navigation holder's order, so each factory's own constructor order has to be
            // kept.
            c.pushHolder = (Provider) DoubleCheck.provider(new PushFeatureHolder_Factory(c.configInstanceFactory, c.featureContainer));
            c.remoteConfigHolder = (Provider) DoubleCheck.provider(new RemoteConfigFeatureHolder_Factory(c.featureContainer));
            c.remoteServiceHolder = (Provider) DoubleCheck.provider(new RemoteServiceFeatureHolder_Factory(c.featureContainer));
            // The returned component is complete but lazy: apart from the objects built above,
            // nothing is created until a provider's get() or featureHolderManager() is called.
            return c;
        }
    }

    /**
     * Plain container of public provider fields that create fills. A fresh instance has every
     * field null, so it is usable only after Factory.create.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Caches the NotificationManager after the first lookup; the session holder factory reads
         * it.
         */
        public Provider<NotificationManager> notificationManager;
        /**
         * Returns the ApplicationDetails given to create; the bottom navigation, network and push
         * holders read it.
         */
        public InstanceFactory configInstanceFactory;
        public Provider<FeatureHolder> sessionHolder;
        public Provider<FeatureHolder> supportHolder;
        public Provider<FeatureHolder> bottomNavigationHolder;
        public Provider<FeatureHolder> analyticsHolder;
        public Provider<FeatureHolder> coroutinesHolder;
        public Provider<FeatureHolder> networkHolder;
        public Provider<FeatureHolder> parserHolder;
        public Provider<FeatureHolder> preferencesHolder;
        public Provider<FeatureHolder> reactiveHolder;
        public Provider<FeatureHolder> toggleHolder;
        public Provider<FeatureHolder> tokenHolder;
        public Provider<FeatureHolder> fileAccessHolder;
        public Provider<FeatureHolder> splashHolder;
        public Provider<FeatureHolder> coinHolder;
        public Provider<FeatureHolder> contractSigningHolder;
        public Provider<FeatureHolder> amlHolder;
        public Provider<FeatureHolder> onboardingHolder;
        public Provider<FeatureHolder> twoFAHolder;
        public Provider<FeatureHolder> moreHolder;
        public Provider<FeatureHolder> scannerHolder;
        public Provider<FeatureHolder> currencyHolder;
        public Provider<FeatureHolder> userHolder;
        public Provider<FeatureHolder> dashboardHolder;
        public Provider<FeatureHolder> systemMessageHolder;
        /**
         * Returns the Application given to create; the same provider object is also stored in
         * featureContainer.
         */
        public InstanceFactory applicationInstanceFactory;
        public Provider<FeatureHolder> pinProtectionHolder;
        /**
         * Same provider object as applicationInstanceFactory, typed as a FeatureContainer source;
         * it is passed to every holder factory in create.
         */
        public Provider<FeatureContainer> featureContainer;
        public Provider<FeatureHolder> debugHolder;
        public Provider<FeatureHolder> bannerHolder;
        public Provider<FeatureHolder> investmentsHolder;
        public Provider<FeatureHolder> coinColorHolder;
        public Provider<FeatureHolder> rootHolder;
        /**
         * Each of these eleven fields holds a stateless factory whose get() produces a new javax
         * Provider for one listener. They serve only as inputs to the listener set.
         */
        public Provider<javax.inject.Provider<OnDeeplinkListener>> promoMarketingListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> welcomePreloginListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> amlListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> systemMessageListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> rootListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> promoListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> welcomeInternalListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> helpListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> brokerListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> elteNixListenerProvider;
        public Provider<javax.inject.Provider<OnDeeplinkListener>> walletListenerProvider;
        /**
         * Single LazyDeeplinkListenerSet built from the eleven listener providers; the deeplink
         * holder consumes it.
         */
        public Provider<LazyDeeplinkListenerSet> deeplinkListenerSet;
        public Provider<FeatureHolder> deeplinkHolder;
        public Provider<FeatureHolder> kycHolder;
        /**
         * Same provider as componentContextFactory, returning the Application as a Context. The
         * bottom navigation, analytics, network, toggle, token, file access and language holders
         * use it.
         */
        public Provider<Context> context;
        public Provider<FeatureHolder> languageHolder;
        public Provider<FeatureHolder> lokaliseHolder;
        public Provider<FeatureHolder> networkSocketHolder;
        public InstanceFactory componentContextFactory;
        public Provider<FeatureHolder> pushHolder;
        public Provider<FeatureHolder> remoteConfigHolder;
        public Provider<FeatureHolder> remoteServiceHolder;

        /**
         * Calls get() on all 38 holder providers, so the first call forces every holder to be
         * constructed, then maps each API interface class to its holder. A later call builds a new
         * map and manager but reuses the same holder objects, since each provider is a
         * DoubleCheck. For example, DeeplinkApi.class maps to the holder built from the container
         * and the shared listener set.
         */
        @Override
        public final FeatureHolderManager featureHolderManager() {
            // The expected size matches the 38 puts below. It only sizes the map; it does not
            // limit how many entries can be added.
            MapBuilder contributions = MapBuilder.newMapBuilder(38);
            // The first holder passes through a local variable but is stored like the rest. The
            // order of puts has no effect on lookups by key.
            FeatureHolder holder = bannerHolder.get();
            contributions.put(BannerFeatureApi.class, holder);
            contributions.put(CoinColorFeatureApi.class, coinColorHolder.get());
            contributions.put(DeeplinkApi.class, deeplinkHolder.get());
            contributions.put(KycFeatureApi.class, kycHolder.get());
            contributions.put(LanguageFeatureApi.class, languageHolder.get());
            contributions.put(LokaliseFeatureApi.class, lokaliseHolder.get());
            contributions.put(NetworkSocketFeatureApi.class, networkSocketHolder.get());
            contributions.put(PushFeatureApi.class, pushHolder.get());
            contributions.put(RemoteConfigFeatureApi.class, remoteConfigHolder.get());
            contributions.put(RemoteServiceFeatureApi.class, remoteServiceHolder.get());
            contributions.put(SessionFeatureApi.class, sessionHolder.get());
            contributions.put(SupportFeatureApi.class, supportHolder.get());
            contributions.put(BottomNavigationApi.class, bottomNavigationHolder.get());
            contributions.put(AnalyticsFeatureApi.class, analyticsHolder.get());
            contributions.put(CoroutinesApi.class, coroutinesHolder.get());
            contributions.put(NetworkApi.class, networkHolder.get());
            contributions.put(ParserApi.class, parserHolder.get());
            contributions.put(PreferencesApi.class, preferencesHolder.get());
            contributions.put(ReactiveApi.class, reactiveHolder.get());
            contributions.put(ToggleApi.class, toggleHolder.get());
            contributions.put(TokenApi.class, tokenHolder.get());
            contributions.put(FileAccessApi.class, fileAccessHolder.get());
            contributions.put(SplashFeatureApi.class, splashHolder.get());
            contributions.put(CoinFeatureApi.class, coinHolder.get());
            contributions.put(ContractSigningFeatureApi.class, contractSigningHolder.get());
            contributions.put(AmlFeatureApi.class, amlHolder.get());
            contributions.put(OnboardingFeatureApi.class, onboardingHolder.get());
            contributions.put(TwoFAFeatureApi.class, twoFAHolder.get());
            contributions.put(MoreFeatureApi.class, moreHolder.get());
            contributions.put(ScannerFeatureApi.class, scannerHolder.get());
            contributions.put(CurrencyFeatureApi.class, currencyHolder.get());
            contributions.put(UserFeatureApi.class, userHolder.get());
            contributions.put(DashboardFeatureApi.class, dashboardHolder.get());
            contributions.put(SystemMessageFeatureApi.class, systemMessageHolder.get());
            contributions.put(PinProtectionFeatureApi.class, pinProtectionHolder.get());
            contributions.put(DebugFeatureApi.class, debugHolder.get());
            contributions.put(InvestmentsFeatureApi.class, investmentsHolder.get());
            contributions.put(RootFeatureApi.class, rootHolder.get());
            // Keys are the API interface classes. A repeated key would replace the earlier holder
            // rather than add a second entry.
            Map holders = contributions.build();
            // Each call returns a new FeatureHolderManager over a freshly built map, so callers
            // that need one shared manager have to keep the result themselves.
            return new FeatureHolderManager(holders);
        }
    }
}
