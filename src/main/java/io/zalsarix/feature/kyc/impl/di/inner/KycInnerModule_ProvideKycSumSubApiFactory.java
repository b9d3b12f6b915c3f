/*
 * Dagger factory that builds the KYC remote API. On each get it resolves an HTTP client, an API
 * creator and a URL producer, then asks the creator for a KycSumSubRemoteApi implementation
 * configured with the KYC base URL and that client. KycFeatureHolder memoises this factory, so
 * these steps run once per component.
 */
package io.zalsarix.feature.kyc.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.kyc.impl.data.remote.KycSumSubRemoteApi;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.models.RemoteApiConfiguration;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycInnerModule_ProvideKycSumSubApiFactory implements Factory {

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

    public final Provider<UrlProducer> urlProducerProvider;

    public KycInnerModule_ProvideKycSumSubApiFactory(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RemoteApiCreator> remoteApiCreatorProvider,
            Provider<UrlProducer> urlProducerProvider
    ) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.remoteApiCreatorProvider = remoteApiCreatorProvider;
        this.urlProducerProvider = urlProducerProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        RemoteApiCreator remoteApiCreator = remoteApiCreatorProvider.get();
        UrlProducer urlProducer = urlProducerProvider.get();
        // The configuration carries the KYC base URL and the user HTTP client; its last two
        // arguments are passed as null.
        KycSumSubRemoteApi api = remoteApiCreator.createApiWithConfiguration(
                KycSumSubRemoteApi.class,
                new RemoteApiConfiguration(urlProducer.getKycBaseUrl(), okHttpClient, null, null)
        );
        // Throws if the creator returns null, so this provider never yields null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
