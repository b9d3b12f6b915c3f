/*
 * Holds the component implementation that CoinColorFeatureHolder fills in field by field. It also
 * holds four providers that forward to NetworkApi or ParserApi on every get. The component exposes
 * only the interactor, which it takes from coinColorInteractorProvider. The other four provider
 * fields are assigned by the holder and are not read in this class.
 */
package io.zalsarix.feature.coin.color.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.parser.api.di.ParserApi;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerCoinColorComponent {

  // Declares no methods. CoinColorFeatureHolder constructs CoinColorComponentImpl directly rather
  // than through anything here.
  public static final class Factory implements CoinColorComponent.Factory {
  }

  public static final class CoinColorComponentImpl implements CoinColorComponent {
    public Provider<UrlProducer> urlProducerProvider;

    public Provider<OkHttpClient> userHttpClientProvider;

    public Provider<Gson> gsonProvider;

    public Provider<RequestRepeater> requestRepeaterProvider;

    /**
     * Stays null until CoinColorFeatureHolder.create assigns it. On a component built any other
     * way, getCoinColorInteractor throws NullPointerException.
     */
    public Provider<CoinColorInteractor> coinColorInteractorProvider;

    @Override
    public final CoinColorInteractor getCoinColorInteractor() {
      return coinColorInteractorProvider.get();
    }

    /**
     * None of these providers caches. Each get calls the feature API again, and
     * checkNotNullFromComponent throws NullPointerException when that call returns null.
     */
    public static final class GetUrlProducerProvider implements Provider {
      public final NetworkApi networkApi;

      public GetUrlProducerProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        UrlProducer urlProducer = networkApi.getUrlProducer();
        Preconditions.checkNotNullFromComponent(urlProducer);
        return urlProducer;
      }
    }

    /**
     * Supplies the user OkHttpClient that the interactor factory installs on Retrofit.
     */
    public static final class GetUserHttpClientProvider implements Provider {
      public final NetworkApi networkApi;

      public GetUserHttpClientProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        OkHttpClient userHttpClient = networkApi.getUserHttpClient();
        Preconditions.checkNotNullFromComponent(userHttpClient);
        return userHttpClient;
      }
    }

    /**
     * This Gson instance feeds GsonConverterFactory, so its settings govern how responses are
     * parsed.
     */
    public static final class GetGsonProvider implements Provider {
      public final ParserApi parserApi;

      public GetGsonProvider(ParserApi parserApi) {
        this.parserApi = parserApi;
      }

      @Override
      public final Object get() {
        Gson gson = parserApi.getGson();
        Preconditions.checkNotNullFromComponent(gson);
        return gson;
      }
    }

    public static final class GetRequestRepeaterProvider implements Provider {
      public final NetworkApi networkApi;

      public GetRequestRepeaterProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        RequestRepeater requestRepeater = networkApi.getRequestRepeater();
        Preconditions.checkNotNullFromComponent(requestRepeater);
        return requestRepeater;
      }
    }
  }
}
