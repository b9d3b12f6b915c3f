/*
 * Creates the banner interactor. It resolves network and language dependencies, builds a remote
 * API for BannerImageRemoteApi, and layers a repository and an interactor on top. Each get() call
 * repeats all of this and returns new objects. In the banner holder this factory runs behind
 * DoubleCheck, so it executes once per component.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.banner.impl.data.BannerRepositoryImpl;
import io.zalsarix.feature.banner.impl.data.remote.BannerImageRemoteApi;
import io.zalsarix.feature.banner.impl.domain.BannerInteractorImpl;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.models.RemoteApiConfiguration;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.lib.android.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerModule_ProvideBannerInteractorFactory implements Factory {
  // These providers are read only inside get(), not at construction, so any of them may still fail
  // without affecting factory creation.
  public final Provider<UrlProducer> urlProducerProvider;

  public final Provider<HttpClientProducer> httpClientProducerProvider;

  public final Provider<RequestRepeater> requestRepeaterProvider;

  public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

  public final Provider<LanguageInteractor> languageInteractorProvider;

  public BannerModule_ProvideBannerInteractorFactory(
      Provider<UrlProducer> urlProducerProvider,
      Provider<HttpClientProducer> httpClientProducerProvider,
      Provider<RequestRepeater> requestRepeaterProvider,
      Provider<RemoteApiCreator> remoteApiCreatorProvider,
      Provider<LanguageInteractor> languageInteractorProvider) {
    this.urlProducerProvider = urlProducerProvider;
    this.httpClientProducerProvider = httpClientProducerProvider;
    this.requestRepeaterProvider = requestRepeaterProvider;
    this.remoteApiCreatorProvider = remoteApiCreatorProvider;
    this.languageInteractorProvider = languageInteractorProvider;
  }

  @Override
  public final Object get() {
    // All five dependencies are resolved up front in this order, so a failing upstream lookup
    // stops creation before any remote API is built.
    UrlProducer urlProducer = urlProducerProvider.get();
    HttpClientProducer httpClientProducer = httpClientProducerProvider.get();
    RequestRepeater requestRepeater = requestRepeaterProvider.get();
    RemoteApiCreator remoteApiCreator = remoteApiCreatorProvider.get();
    LanguageInteractor languageInteractor = languageInteractorProvider.get();
    // The remote API is configured with the producer's base URL and HTTP client, read at this
    // moment; the last two configuration arguments are passed as null.
    BannerImageRemoteApi api = remoteApiCreator.createApiWithConfiguration(BannerImageRemoteApi.class,
        new RemoteApiConfiguration(urlProducer.getBaseUrl(), httpClientProducer.getHttpClient(), null, null));
    // The same UrlProducer serves both the API configuration and the repository, and each call
    // creates a new TimeProvider for the interactor.
    return new BannerInteractorImpl(new BannerRepositoryImpl(api, requestRepeater, urlProducer),
        languageInteractor, new TimeProvider());
  }
}
