/*
 * Builds the socket data source: it resolves the URL producer, Gson and the schedulers provider,
 * creates a STOMP client over an OkHttp connection aimed at the socket URL, and hands all three to
 * RemoteBrokerSocketDataSource. Each get builds a new client and data source; the feature holder
 * wraps this factory in DoubleCheck so one component makes only one.
 */
package io.zalsarix.feature.network.socket.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.socket.api.data.SocketDataSource;
import io.zalsarix.feature.network.socket.impl.data.RemoteBrokerSocketDataSource;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ui.naiksoftware.stomp.StompClient;
import ui.naiksoftware.stomp.provider.ConnectionProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkSocketModule_ProvideSocketDataSourceFactory implements Factory<SocketDataSource> {
  public final Provider<UrlProducer> urlProducerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public NetworkSocketModule_ProvideSocketDataSourceFactory(
      Provider<UrlProducer> urlProducerProvider, Provider<Gson> gsonProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.urlProducerProvider = urlProducerProvider;
    this.gsonProvider = gsonProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public final SocketDataSource get() {
    // All three providers are queried on every call, and their get methods throw
    // NullPointerException if a feature API returns null.
    UrlProducer urlProducer = urlProducerProvider.get();
    Gson gson = gsonProvider.get();
    RxSchedulersProvider schedulersProvider = rxSchedulersProvider.get();
    // The URL is read once here, so a later URL change does not reach an already built client.
    String socketUrl = urlProducer.getSocketUrl();
    // OkHttp sends a ping every 10 seconds and fails the connection if a pong does not arrive in
    // time.
    StompClient client = new StompClient(new ConnectionProvider(new OkHttpClient.Builder()
        .pingInterval(10L, TimeUnit.SECONDS).build()), socketUrl);
    return new RemoteBrokerSocketDataSource(client, gson, schedulersProvider);
  }
}
