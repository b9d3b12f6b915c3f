package io.zalsarix.wallet.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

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

import java.util.Collections;
import java.util.Map;

/**
 * Holds the application component implementation; every feature holder is reached through a
 * provider field rather than built here.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    public static final class Factory implements AppComponent.Factory {}

    /**
     * Every field is public and mutable. featureHolderManager() dereferences all 38 holder
     * providers, so each must be assigned before it is called or it throws NullPointerException.
     */
    public static final class AppComponentImpl implements AppComponent {
        public Provider<NotificationManager> notificationManager;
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
        public InstanceFactory applicationInstanceFactory;
        public Provider<FeatureHolder> pinProtectionHolder;
        public Provider<FeatureContainer> featureContainer;
        public Provider<FeatureHolder> debugHolder;
        public Provider<FeatureHolder> bannerHolder;
        public Provider<FeatureHolder> investmentsHolder;
        public Provider<FeatureHolder> coinColorHolder;
        public Provider<FeatureHolder> rootHolder;
        /**
         * Each of these yields a javax.inject.Provider rather than a listener, so a listener is
         * created only when that inner get() runs; DeeplinkListenerProvider makes a new one on
         * every such call.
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
        public Provider<LazyDeeplinkListenerSet> deeplinkListenerSet;
        public Provider<FeatureHolder> deeplinkHolder;
        public Provider<FeatureHolder> kycHolder;
        public Provider<Context> context;
        public Provider<FeatureHolder> languageHolder;
        public Provider<FeatureHolder> lokaliseHolder;
        public Provider<FeatureHolder> networkSocketHolder;
        public InstanceFactory componentContextFactory;
        public Provider<FeatureHolder> pushHolder;
        public Provider<FeatureHolder> remoteConfigHolder;
        public Provider<FeatureHolder> remoteServiceHolder;

        /**
         * Builds a fresh manager on each call, keyed by feature API interface, with 38 entries,
         * one per holder field. It calls get() on every holder provider, so no feature is fetched
         * lazily here.
         */
        @Override
        public final FeatureHolderManager featureHolderManager() {
            MapBuilder builder = new MapBuilder<>();
            // Holders are requested in the order of the puts below; moving a line changes when its
            // provider runs relative to the others.
            FeatureHolder holder = bannerHolder.get();
            Map contributions = builder.contributions;
            // Keys are Class objects, so each API maps to one holder; putting the same class twice
            // keeps only the later holder, without any error.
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
            // The manager receives a read-only view over the builder's map; the builder is not
            // touched after this, so the view's content stays as built here.
            Map holders = contributions.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(contributions);
            return new FeatureHolderManager(holders);
        }
    }
}
