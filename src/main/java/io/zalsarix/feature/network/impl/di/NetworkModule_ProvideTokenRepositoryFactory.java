/*
 * Builds a TokenRepository backed by a Retrofit TokenApi. The shared Gson is copied and extended
 * with a deserializer for RefreshSessionTokenResponse. That copy becomes Retrofit's converter,
 * with the injected OkHttpClient and the base URL from UrlProducer. Every get() creates a new
 * Retrofit instance and a new TokenApi proxy.
 */
package io.zalsarix.feature.network.impl.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.impl.data.TokenRepository;
import io.zalsarix.feature.network.impl.data.deserializers.RefreshSessionTokenResponseDeserializer;
import io.zalsarix.feature.network.impl.data.remote.TokenApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<UrlProducer> urlProducerProvider;

  public NetworkModule_ProvideTokenRepositoryFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<UrlProducer> urlProducerProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProducerProvider = urlProducerProvider;
  }

  @Override
  public TokenRepository get() {
    Gson gson = gsonProvider.get();
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    UrlProducer urlProducer = urlProducerProvider.get();
    // newBuilder() copies the shared Gson's settings into a fresh builder. Registering the adapter
    // therefore affects only tokenGson and leaves the injected Gson unchanged for its other users.
    GsonBuilder gsonBuilder = gson.newBuilder();
    gsonBuilder.registerTypeAdapter(RefreshSessionTokenResponse.class, new RefreshSessionTokenResponseDeserializer());
    Gson tokenGson = gsonBuilder.create();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // The base URL is read once, when the repository is built, and later changes in UrlProducer do
    // not reach this instance. Retrofit throws IllegalArgumentException if the URL has a path that
    // does not end in "/".
    retrofitBuilder.baseUrl(urlProducer.getBaseUrl());
    retrofitBuilder.client(okHttpClient);
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(tokenGson));
    // Retrofit builds TokenApi as a dynamic proxy over the interface, and every call goes through
    // the given client and tokenGson.
    TokenApi tokenApi = retrofitBuilder.build().create(TokenApi.class);
    return new TokenRepository(tokenApi);
  }
}
