/*
 * Builds the RemoteApiCreator from a base OkHttpClient, a UrlProducer, a Gson instance and an
 * HttpClientProducer. Each get() resolves all five providers in field order and passes four of
 * them to RemoteApiCreatorImpl.
 */
package io.zalsarix.feature.network.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.impl.data.api.creator.RemoteApiCreatorImpl;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRemoteApiCreatorFactory implements Factory<RemoteApiCreator> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<UrlProducer> urlProducerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<HttpClientProducer> httpClientProducerProvider;

  public final Provider<Json> jsonProvider;

  public NetworkModule_ProvideRemoteApiCreatorFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlProducer> urlProducerProvider, Provider<Gson> gsonProvider,
      Provider<HttpClientProducer> httpClientProducerProvider, Provider<Json> jsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProducerProvider = urlProducerProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProducerProvider = httpClientProducerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public RemoteApiCreatorImpl get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    UrlProducer urlProducer = urlProducerProvider.get();
    Gson gson = gsonProvider.get();
    HttpClientProducer httpClientProducer = httpClientProducerProvider.get();
    // Json is resolved but not passed on
    jsonProvider.get();
    // Both a ready OkHttpClient and the HttpClientProducer go in, so the creator has a prebuilt
    // client as well as a way to produce others. Argument order follows the RemoteApiCreatorImpl
    // constructor: client, producer, URL producer, Gson.
    return new RemoteApiCreatorImpl(okHttpClient, httpClientProducer, urlProducer, gson);
  }
}
