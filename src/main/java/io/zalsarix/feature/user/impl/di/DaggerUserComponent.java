/*
 * Holds the user feature's component implementation: a set of public Provider fields and getters
 * that each call get() on the matching field. The fields start out null and are filled in from
 * outside, by UserFeatureHolder.create, so every getter throws a NullPointerException on an
 * instance whose fields were never set. Nested Get*Provider classes turn dependency feature APIs
 * into Providers by calling the API's getter on every get() and rejecting a null result. The
 * user-level plugin and interactor providers are then built on top of those adapters.
 */
package io.zalsarix.feature.user.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.feature.user.api.launcher.UserFeatureLauncher;
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin;
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractor;
import io.zalsarix.feature.user.impl.domain.UserInteractor;
import io.zalsarix.feature.user.impl.domain.WelcomeInteractor;

/**
 * Outer class with no members of its own; all behaviour lives in the nested types.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUserComponent {
  // Implements the UserComponent factory interface but declares nothing, and UserFeatureHolder
  // builds UserComponentImpl directly instead of going through it.
  public static final class Factory implements UserComponent.Factory {
  }

  // The component's only state is the Provider fields below, so whether a type is shared or made
  // fresh depends on whether its field was assigned a DoubleCheck wrapper.
  public static final class UserComponentImpl implements UserComponent {
    /**
     * Public and non-final so UserFeatureHolder.create can assign it after construction; that
     * method wraps this field, the plugin field and the three interactor fields in DoubleCheck,
     * and assigns the rest as plain pass-through adapters.
     */
    public Provider<UserFeatureLauncher> launcherProvider;

    public Provider<AnalyticsGateway> analyticsGatewayProvider;

    /**
     * The authentication and welcome interactor factories are both handed this same Provider
     * object.
     */
    public Provider<UserAnalyticsPlugin> userAnalyticsPluginProvider;

    public Provider<BrokerRepository> brokerRepositoryProvider;

    public Provider<LanguageInteractor> languageInteractorProvider;

    public Provider<SessionInteractor> sessionInteractorProvider;

    public Provider<SupportInteractor> supportInteractorProvider;

    public Provider<PreferencesContainer> preferencesContainerProvider;

    /**
     * Comes from the same AnalyticsFeatureApi instance as analyticsGatewayProvider.
     */
    public Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider;

    public Provider<TokenStorage> tokenStorageProvider;

    public Provider<AuthenticationInteractor> authenticationInteractorProvider;

    public Provider<WelcomeInteractor> welcomeInteractorProvider;

    public Provider<RxSchedulersProvider> rxSchedulersProviderProvider;

    public Provider<UserInteractor> userInteractorProvider;

    @Override
    public UserFeatureLauncher getUserFeatureLauncher() {
      // DoubleCheck creates the launcher on the first call and returns that same instance on every
      // later call to this component.
      return launcherProvider.get();
    }

    @Override
    public UserAnalyticsPlugin getUserAnalyticsPlugin() {
      // Returns the cached plugin behind the same Provider that the authentication and welcome
      // interactor factories received.
      return userAnalyticsPluginProvider.get();
    }

    @Override
    public UserInteractor getUserInteractor() {
      return userInteractorProvider.get();
    }

    @Override
    public AuthenticationInteractor getAuthenticationInteractor() {
      // Cached after the first call, like the other interactor getters; its factory was given
      // eight upstream providers in UserFeatureHolder.create.
      return authenticationInteractorProvider.get();
    }

    @Override
    public WelcomeInteractor getWelcomeInteractor() {
      return welcomeInteractorProvider.get();
    }

    /**
     * Adapts AnalyticsFeatureApi into a Provider without caching, so each get() asks the API
     * again; the Get*Provider classes below follow the same pattern for their own APIs.
     */
    public static final class GetAnalyticsGatewayProvider implements Provider<AnalyticsGateway> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public AnalyticsGateway get() {
        // checkNotNullFromComponent throws a NullPointerException when the API returns null, so a
        // missing gateway fails here instead of later inside a consumer.
        return Preconditions.checkNotNullFromComponent(analyticsFeatureApi.getAnalyticsGateway());
      }
    }

    public static final class GetBrokerRepositoryProvider implements Provider<BrokerRepository> {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public BrokerRepository get() {
        return Preconditions.checkNotNullFromComponent(remoteServiceFeatureApi.getBrokerRepository());
      }
    }

    public static final class GetLanguageInteractorProvider implements Provider<LanguageInteractor> {
      public final LanguageFeatureApi languageFeatureApi;

      public GetLanguageInteractorProvider(LanguageFeatureApi languageFeatureApi) {
        this.languageFeatureApi = languageFeatureApi;
      }

      @Override
      public LanguageInteractor get() {
        return Preconditions.checkNotNullFromComponent(languageFeatureApi.getLanguageInteractor());
      }
    }

    public static final class GetSessionInteractorProvider implements Provider<SessionInteractor> {
      public final SessionFeatureApi sessionFeatureApi;

      public GetSessionInteractorProvider(SessionFeatureApi sessionFeatureApi) {
        this.sessionFeatureApi = sessionFeatureApi;
      }

      @Override
      public SessionInteractor get() {
        return Preconditions.checkNotNullFromComponent(sessionFeatureApi.getSessionInteractor());
      }
    }

    public static final class GetSupportInteractorProvider implements Provider<SupportInteractor> {
      public final SupportFeatureApi supportFeatureApi;

      public GetSupportInteractorProvider(SupportFeatureApi supportFeatureApi) {
        this.supportFeatureApi = supportFeatureApi;
      }

      @Override
      public SupportInteractor get() {
        return Preconditions.checkNotNullFromComponent(supportFeatureApi.getSupportInteractor());
      }
    }

    public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public PreferencesContainer get() {
        return Preconditions.checkNotNullFromComponent(preferencesApi.getPreferencesContainer());
      }
    }

    public static final class GetAppsFlyerUIDProviderProvider implements Provider<AppsFlyerUIDProvider> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAppsFlyerUIDProviderProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public AppsFlyerUIDProvider get() {
        // Second adapter over AnalyticsFeatureApi; the holder passes one analytics API instance to
        // both.
        return Preconditions.checkNotNullFromComponent(analyticsFeatureApi.getAppsFlyerUIDProvider());
      }
    }

    public static final class GetTokenStorageProvider implements Provider<TokenStorage> {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public TokenStorage get() {
        return Preconditions.checkNotNullFromComponent(tokenApi.getTokenStorage());
      }
    }

    public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
      public final ReactiveApi reactiveApi;

      public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
        this.reactiveApi = reactiveApi;
      }

      @Override
      public RxSchedulersProvider get() {
        // Only the user interactor factory is given this provider.
        return Preconditions.checkNotNullFromComponent(reactiveApi.getRxSchedulersProvider());
      }
    }
  }
}
