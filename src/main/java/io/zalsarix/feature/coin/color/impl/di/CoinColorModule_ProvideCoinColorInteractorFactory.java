/*
 * Turns four dependency providers into a coin-color interactor. It reads a base URL, an HTTP
 * client, a Gson instance and a request repeater, and builds a Retrofit client from them. It then
 * layers the remote API, the repository and the interactor on top. Every get call repeats the
 * whole build; the DoubleCheck wrapper in CoinColorFeatureHolder is what limits this to once per
 * component.
 */
package io.zalsarix.feature.coin.color.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coin.color.impl.data.CoinColorRepositoryImpl;
import io.zalsarix.feature.coin.color.impl.data.LocalCoinColorRepository;
import io.zalsarix.feature.coin.color.impl.data.remote.CoinColorRemoteApi;
import io.zalsarix.feature.coin.color.impl.domain.CoinColorInteractorImpl;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class CoinColorModule_ProvideCoinColorInteractorFactory implements Factory {
  public final Provider<UrlProducer> urlProducerProvider;

  public final Provider<OkHttpClient> userHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<RequestRepeater> requestRepeaterProvider;

  public CoinColorModule_ProvideCoinColorInteractorFactory(
      Provider<UrlProducer> urlProducerProvider, Provider<OkHttpClient> userHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<RequestRepeater> requestRepeaterProvider) {
    this.urlProducerProvider = urlProducerProvider;
    this.userHttpClientProvider = userHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.requestRepeaterProvider = requestRepeaterProvider;
  }

  @Override
  public final Object get() {
    // Each provider get reaches into NetworkApi or ParserApi at this point. It throws
    // NullPointerException if that feature returns null.
    UrlProducer urlProducer = urlProducerProvider.get();
    OkHttpClient userHttpClient = userHttpClientProvider.get();
    Gson gson = gsonProvider.get();
    RequestRepeater requestRepeater = requestRepeaterProvider.get();
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit rejects a base URL whose path does not end in a slash. A bad value from UrlProducer
    // therefore fails here, not at request time.
    builder.baseUrl(urlProducer.getBaseUrl());
    builder.client(userHttpClient);
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    // With the RxJava 2 adapter, interface methods declared with RxJava 2 return types can be
    // served by this client.
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    CoinColorRemoteApi remoteApi = builder.build().create(CoinColorRemoteApi.class);
    CoinColorRepositoryImpl repository = new CoinColorRepositoryImpl(remoteApi, requestRepeater);
    // A new local repository is made for each interactor and is not shared through any provider.
    return new CoinColorInteractorImpl(repository, new LocalCoinColorRepository());
  }
}
