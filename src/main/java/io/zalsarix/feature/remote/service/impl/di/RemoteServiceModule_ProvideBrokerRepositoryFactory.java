/*
 * Builds a BrokerRepositoryImpl from two remote APIs and a request repeater. The guest API is made
 * with an explicit configuration from the URL producer and HTTP client. The broker API is made
 * with a FeeDeserializer registered for Fee.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.models.RemoteApiConfiguration;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl;
import io.zalsarix.feature.remote.service.impl.data.deserializer.FeeDeserializer;
import io.zalsarix.feature.remote.service.impl.data.remote.BrokerGuestRemoteApi;
import io.zalsarix.feature.remote.service.impl.data.remote.BrokerRemoteApi;
import io.zalsarix.lib.entity.models.temp.Fee;

import java.util.Collections;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteServiceModule_ProvideBrokerRepositoryFactory implements Factory<BrokerRepository> {
    public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

    public final Provider<RequestRepeater> requestRepeaterProvider;

    public final Provider<HttpClientProducer> httpClientProducerProvider;

    public final Provider<UrlProducer> urlProducerProvider;

    public RemoteServiceModule_ProvideBrokerRepositoryFactory(
            Provider<RemoteApiCreator> remoteApiCreatorProvider,
            Provider<RequestRepeater> requestRepeaterProvider,
            Provider<HttpClientProducer> httpClientProducerProvider,
            Provider<UrlProducer> urlProducerProvider) {
        this.remoteApiCreatorProvider = remoteApiCreatorProvider;
        this.requestRepeaterProvider = requestRepeaterProvider;
        this.httpClientProducerProvider = httpClientProducerProvider;
        this.urlProducerProvider = urlProducerProvider;
    }

    @Override
    public final BrokerRepository get() {
        // All four dependencies are resolved on every get. Under the holder's DoubleCheck wrapper,
        // get runs once per component.
        RemoteApiCreator remoteApiCreator = remoteApiCreatorProvider.get();
        RequestRepeater requestRepeater = requestRepeaterProvider.get();
        HttpClientProducer httpClientProducer = httpClientProducerProvider.get();
        UrlProducer urlProducer = urlProducerProvider.get();
        // The URL and HTTP client are read now and fixed into the guest API's configuration. Later
        // changes in the producers do not reach this instance.
        BrokerGuestRemoteApi guestApi = remoteApiCreator.createApiWithConfiguration(BrokerGuestRemoteApi.class,
                new RemoteApiConfiguration(urlProducer.getUrl(), httpClientProducer.getHttpClient(), null, null));
        // The one-entry map registers FeeDeserializer for Fee, so Fee values in broker responses
        // go through it. The cast throws ClassCastException if the creator returns another type.
        BrokerRemoteApi brokerApi = (BrokerRemoteApi) remoteApiCreator.createBrokerRemoteApi(
                Collections.singletonMap(Fee.class, new FeeDeserializer()));
        // Both APIs and the repeater are handed to the repository, guest API first.
        return new BrokerRepositoryImpl(guestApi, brokerApi, requestRepeater);
    }
}
