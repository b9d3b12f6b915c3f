/*
 * Declares the component type that hands out the broker, market and notice repositories. It also
 * declares four provider adapters that read network objects from a NetworkApi on each request.
 * Construction leaves every provider field null, and RemoteServiceFeatureHolder.create assigns
 * them afterwards. Calling a repository getter before that wiring throws NullPointerException.
 * Each getter asks its stored provider, so the stored provider alone decides whether the same
 * instance comes back.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.api.domain.MarketRepository;
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository;

@DaggerGenerated
public final class DaggerRemoteServiceComponent {
    /**
     * Declares no members of its own beyond what RemoteServiceComponent.Factory requires.
     */
    public static final class Factory implements RemoteServiceComponent.Factory {
    }

    /**
     * The provider fields are public and mutable so the holder can fill them in after
     * construction. The four network providers must be set before the repository providers that
     * capture them.
     */
    public static final class RemoteServiceComponentImpl implements RemoteServiceComponent {
        /**
         * All three repository factories share this provider; the broker and notice factories also
         * share the request repeater provider.
         */
        public Provider<RemoteApiCreator> remoteApiCreatorProvider;

        public Provider<RequestRepeater> requestRepeaterProvider;

        public Provider<HttpClientProducer> httpClientProducerProvider;

        public Provider<UrlProducer> urlProducerProvider;

        public Provider<BrokerRepository> brokerRepositoryProvider;

        public Provider<MarketRepository> marketRepositoryProvider;

        public Provider<NoticeRepository> noticeRepositoryProvider;

        /**
         * The holder wraps this provider in DoubleCheck. The first call builds the repository and
         * later calls return that same object.
         */
        @Override
        public final NoticeRepository getNoticeRepository() {
            return this.noticeRepositoryProvider.get();
        }

        @Override
        public final BrokerRepository getBrokerRepository() {
            return this.brokerRepositoryProvider.get();
        }

        @Override
        public final MarketRepository getMarketRepository() {
            return this.marketRepositoryProvider.get();
        }

        /**
         * Adapts NetworkApi.getRemoteApiCreator to a Provider. It asks the NetworkApi again on
         * every get and keeps nothing itself.
         */
        public static final class GetRemoteApiCreatorProvider implements Provider<RemoteApiCreator> {
            public final NetworkApi networkApi;

            public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final RemoteApiCreator get() {
                RemoteApiCreator remoteApiCreator = networkApi.getRemoteApiCreator();
                // A null from NetworkApi makes this throw NullPointerException here, not later
                // inside a repository.
                Preconditions.checkNotNullFromComponent(remoteApiCreator);
                return remoteApiCreator;
            }
        }

        /**
         * Same pattern as the creator adapter, for the request repeater: it is fetched on every
         * get and null is rejected.
         */
        public static final class GetRequestRepeaterProvider implements Provider<RequestRepeater> {
            public final NetworkApi networkApi;

            public GetRequestRepeaterProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final RequestRepeater get() {
                RequestRepeater requestRepeater = networkApi.getRequestRepeater();
                Preconditions.checkNotNullFromComponent(requestRepeater);
                return requestRepeater;
            }
        }

        /**
         * Same pattern, for the HTTP client producer; only the broker repository factory uses it.
         */
        public static final class GetHttpClientProducerProvider implements Provider<HttpClientProducer> {
            public final NetworkApi networkApi;

            public GetHttpClientProducerProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final HttpClientProducer get() {
                HttpClientProducer httpClientProducer = networkApi.getHttpClientProducer();
                Preconditions.checkNotNullFromComponent(httpClientProducer);
                return httpClientProducer;
            }
        }

        /**
         * Same pattern, for the URL producer; only the broker repository factory uses it.
         */
        public static final class GetUrlProducerProvider implements Provider<UrlProducer> {
            public final NetworkApi networkApi;

            public GetUrlProducerProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final UrlProducer get() {
                UrlProducer urlProducer = networkApi.getUrlProducer();
                Preconditions.checkNotNullFromComponent(urlProducer);
                return urlProducer;
            }
        }
    }
}
