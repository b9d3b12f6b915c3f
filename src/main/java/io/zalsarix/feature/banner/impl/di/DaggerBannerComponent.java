/*
 * Holds the banner component type whose provider fields are filled in by
 * BannerFeatureHolder.create(). Nested adapter classes turn single getter calls on the network,
 * language and analytics feature APIs into providers. These adapters reject null results from
 * those APIs, so a misconfigured upstream feature fails when a banner dependency is first built.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.banner.api.analytics.BannerAnalyticsPlugin;
import io.zalsarix.feature.banner.api.domain.BannerInteractor;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBannerComponent {
  public static final class Factory implements BannerComponent.Factory {
  }

  // Every field is public and null until the holder assigns it; the holder fills the adapters
  // before the factories that depend on them.
  public static final class BannerComponentImpl implements BannerComponent {
    /**
     * The five adapter-backed providers come first because the interactor factory captures them
     * when it is constructed.
     */
    public Provider<UrlProducer> getUrlProducerProvider;

    public Provider<HttpClientProducer> getHttpClientProducerProvider;

    public Provider<RequestRepeater> getRequestRepeaterProvider;

    public Provider<RemoteApiCreator> getRemoteApiCreatorProvider;

    public Provider<LanguageInteractor> getLanguageInteractorProvider;

    /**
     * DoubleCheck-wrapped in the holder, so the banner interactor is built once per component.
     */
    public Provider<BannerInteractor> provideBannerInteractorProvider;

    public Provider<AnalyticsGateway> getAnalyticsGatewayProvider;

    /**
     * Also DoubleCheck-wrapped, so one plugin instance shares the gateway obtained on its first
     * build.
     */
    public Provider<BannerAnalyticsPlugin> provideBannerAnalyticsPluginProvider;

    /**
     * Adapter from NetworkApi to a provider; it asks the API for a UrlProducer on every get()
     * without caching.
     */
    public static final class GetUrlProducerProvider implements Provider {
      public final NetworkApi networkApi;

      public GetUrlProducerProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        UrlProducer providedInstance = networkApi.getUrlProducer();
        // Throws NullPointerException with a component-specific message if the network API returns
        // no UrlProducer.
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }

    /**
     * Same pattern as the URL adapter, forwarding to the HTTP client producer getter.
     */
    public static final class GetHttpClientProducerProvider implements Provider {
      public final NetworkApi networkApi;

      public GetHttpClientProducerProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        HttpClientProducer providedInstance = networkApi.getHttpClientProducer();
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }

    /**
     * Forwards to the request repeater getter; the repeater ends up inside the banner repository.
     */
    public static final class GetRequestRepeaterProvider implements Provider {
      public final NetworkApi networkApi;

      public GetRequestRepeaterProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        RequestRepeater providedInstance = networkApi.getRequestRepeater();
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }

    /**
     * Forwards to the remote API creator getter, which the interactor factory uses once to build
     * BannerImageRemoteApi.
     */
    public static final class GetRemoteApiCreatorProvider implements Provider {
      public final NetworkApi networkApi;

      public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        RemoteApiCreator providedInstance = networkApi.getRemoteApiCreator();
        // A null creator is rejected here, before the interactor factory tries to call it.
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }

    /**
     * The only adapter backed by LanguageFeatureApi; it supplies the interactor's language
     * dependency.
     */
    public static final class GetLanguageInteractorProvider implements Provider {
      public final LanguageFeatureApi languageFeatureApi;

      public GetLanguageInteractorProvider(LanguageFeatureApi languageFeatureApi) {
        this.languageFeatureApi = languageFeatureApi;
      }

      @Override
      public final Object get() {
        LanguageInteractor providedInstance = languageFeatureApi.getLanguageInteractor();
        // Fails fast on a null language interactor rather than passing null into
        // BannerInteractorImpl.
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }

    /**
     * Backed by AnalyticsFeatureApi; only the analytics plugin factory consumes it.
     */
    public static final class GetAnalyticsGatewayProvider implements Provider {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public final Object get() {
        AnalyticsGateway providedInstance = analyticsFeatureApi.getAnalyticsGateway();
        // A null gateway from the analytics feature throws here instead of reaching
        // BannerAnalyticsPluginImpl.
        Preconditions.checkNotNullFromComponent(providedInstance);
        return providedInstance;
      }
    }
  }
}
