/*
 * Holds the network feature's Dagger component. NetworkComponentImpl exposes the request repeater,
 * API creator, user HTTP client, URL producer, session token interactor and HTTP client producer
 * by calling get() on provider fields. Those public fields have no wiring of their own:
 * NetworkFeatureHolder.create fills them, so a getter called on a bare instance throws
 * NullPointerException. Four nested providers adapt the parser, preferences and token APIs into
 * Dagger providers that fail fast on a null result.
 */
package io.zalsarix.feature.network.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.impl.data.ErrorMapper;
import io.zalsarix.feature.network.impl.data.TokenRepository;
import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;
import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor;
import io.zalsarix.feature.network.impl.interceptors.MainInterceptor;
import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor;
import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class DaggerNetworkComponent {

    /**
     * Empty factory type that only satisfies NetworkComponent.Factory; the component is assembled
     * field by field in NetworkFeatureHolder.create instead.
     */
    public static final class Factory implements NetworkComponent.Factory {
    }

    /**
     * All six getters return what their provider yields, and create wraps each of those providers
     * in DoubleCheck, so repeated calls on one component return the same object.
     */
    public static final class NetworkComponentImpl implements NetworkComponent {
        public Provider<UrlProducer> urlProducer;
        public Provider<HttpLoggingInterceptor> loggingInterceptor;
        public Provider<VersionInterceptor> versionInterceptor;
        /**
         * Wraps the Android context so the tracking and exception interceptor factories can take
         * it as a provider.
         */
        public InstanceFactory contextFactory;


        /**
         * Client read only by the token repository factory. Unlike userHttpClient, it is built
         * without the main interceptor, which itself depends on the session token interactor built
         * from that repository.
         */
        public Provider<OkHttpClient> innerUserHttpClient;

        public Provider<OkHttpClient> userHttpClient;

        public Provider<TokenRepository> tokenRepository;

        public Provider<OkHttpClient> imageHttpClient;


        public Provider<RequestRepeater> requestRepeater;

        @Override
        public final RequestRepeater getRequestRepeater() {
            return this.requestRepeater.get();
        }


        @Override
        public final RemoteApiCreator getRemoteApiCreator() {
            return this.remoteApiCreator.get();
        }

        @Override
        public final OkHttpClient getUserHttpClient() {
            return this.userHttpClient.get();
        }

        @Override
        public final UrlProducer getUrlProducer() {
            return this.urlProducer.get();
        }

        public Provider<RemoteApiCreator> remoteApiCreator;


        public Provider<HttpClientProducer> httpClientProducer;

        @Override
        public final SessionTokenInteractor getSessionTokenInteractor() {
            return this.sessionTokenInteractor.get();
        }

        @Override
        public final HttpClientProducer getHttpClientProducer() {
            return this.httpClientProducer.get();
        }


        public Provider<Gson> gson;
        public Provider<ErrorMapper> errorMapper;
        public Provider<ExceptionInterceptor> exceptionInterceptor;

        public Provider<LanguageInterceptor> languageInterceptor;
        public Provider<TrackingInterceptor> trackingInterceptor;
        /**
         * Not wrapped in DoubleCheck, so every consumer's get() asks TokenApi again rather than
         * reusing a cached storage.
         */
        public Provider<TokenStorage> tokenStorage;

        public Provider<SessionTokenInteractor> sessionTokenInteractor;


        public Provider<MainInterceptor> mainInterceptor;

        public Provider<Json> json;
        public Provider<PreferencesContainer> preferencesContainer;

        /**
         * Adapts ParserApi.getGson to a Dagger provider: each get() calls the API anew, and
         * checkNotNullFromComponent throws if it returns null. The ErrorMapper factory casts its
         * provider to this exact class.
         */
        public static final class GetGsonProvider implements Provider {
            public final ParserApi parserApi;

            public GetGsonProvider(ParserApi parserApi) {
                this.parserApi = parserApi;
            }

            @Override
            public final Object get() {
                Gson gson = this.parserApi.getGson();
                Preconditions.checkNotNullFromComponent(gson);
                return gson;
            }
        }

        /**
         * Same pattern for the kotlinx Json instance, which only the remote API creator reads.
         */
        public static final class GetJsonProvider implements Provider {
            public final ParserApi parserApi;

            public GetJsonProvider(ParserApi parserApi) {
                this.parserApi = parserApi;
            }

            @Override
            public final Object get() {
                Json json = this.parserApi.getJson();
                Preconditions.checkNotNullFromComponent(json);
                return json;
            }
        }

        /**
         * Supplies PreferencesContainer from PreferencesApi to the language interceptor, fetching
         * it again on every get().
         */
        public static final class GetPreferencesContainerProvider implements Provider {
            public final PreferencesApi preferencesApi;

            public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
                this.preferencesApi = preferencesApi;
            }

            @Override
            public final Object get() {
                PreferencesContainer preferencesContainer = this.preferencesApi.getPreferencesContainer();
                Preconditions.checkNotNullFromComponent(preferencesContainer);
                return preferencesContainer;
            }
        }

        /**
         * Supplies TokenStorage from TokenApi, with the same null check, to the inner client, the
         * session token interactor and the main interceptor.
         */
        public static final class GetTokenStorageProvider implements Provider {
            public final TokenApi tokenApi;

            public GetTokenStorageProvider(TokenApi tokenApi) {
                this.tokenApi = tokenApi;
            }

            @Override
            public final Object get() {
                TokenStorage tokenStorage = this.tokenApi.getTokenStorage();
                Preconditions.checkNotNullFromComponent(tokenStorage);
                return tokenStorage;
            }
        }
    }
}
