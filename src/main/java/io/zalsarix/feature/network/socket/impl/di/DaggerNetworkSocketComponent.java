/*
 * Holds the component implementation and the three providers that pull its dependencies out of
 * other feature APIs. Its public provider fields start null and are wired by
 * NetworkSocketFeatureHolder.create, which must run before getSocketDataSource is called. Every
 * dependency lookup goes through a provider whose get asks the owning API again on each call.
 */
package io.zalsarix.feature.network.socket.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.socket.api.data.SocketDataSource;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;

@DaggerGenerated
public final class DaggerNetworkSocketComponent {

  /**
   * Empty; the feature holder creates an instance but builds the component by hand without using
   * it.
   */
  public static final class Factory implements NetworkSocketComponent.Factory {
  }

  public static final class NetworkSocketComponentImpl implements NetworkSocketComponent {
    /**
     * Null until NetworkSocketFeatureHolder.create assigns it.
     */
    public Provider<UrlProducer> urlProducerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<RxSchedulersProvider> rxSchedulersProviderProvider;

    public Provider<SocketDataSource> socketDataSourceProvider;

    @Override
    public final SocketDataSource getSocketDataSource() {
      // The holder wraps this provider in DoubleCheck, so repeated calls on one component return
      // the same data source.
      return socketDataSourceProvider.get();
    }

    /**
     * Nothing is cached here; each get asks the NetworkApi again.
     */
    public static final class GetUrlProducerProvider implements Provider<UrlProducer> {
      public final NetworkApi networkApi;

      public GetUrlProducerProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final UrlProducer get() {
        UrlProducer result = networkApi.getUrlProducer();
        // Throws NullPointerException if the API returns null, so a missing binding fails at this
        // lookup rather than later.
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }
    }

    public static final class GetGsonProvider implements Provider<Gson> {
      public final ParserApi parserApi;

      public GetGsonProvider(ParserApi parserApi) {
        this.parserApi = parserApi;
      }

      @Override
      public final Gson get() {
        Gson result = parserApi.getGson();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }
    }

    public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
      public final ReactiveApi reactiveApi;

      public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
        this.reactiveApi = reactiveApi;
      }

      @Override
      public final RxSchedulersProvider get() {
        RxSchedulersProvider result = reactiveApi.getRxSchedulersProvider();
        Preconditions.checkNotNullFromComponent(result);
        return result;
      }
    }
  }
}
