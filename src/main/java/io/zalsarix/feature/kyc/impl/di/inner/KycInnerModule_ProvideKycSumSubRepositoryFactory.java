/*
 * Dagger factory for the repository that fetches identity-check SDK tokens, combining the remote
 * API with the Rx schedulers provider.
 */
package io.zalsarix.feature.kyc.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.kyc.impl.data.KycSumSubRepositoryImpl;
import io.zalsarix.feature.kyc.impl.data.remote.KycSumSubRemoteApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycInnerModule_ProvideKycSumSubRepositoryFactory implements Factory {

    public final Provider<KycSumSubRemoteApi> kycSumSubApiProvider;

    public final Provider<RxSchedulersProvider> rxSchedulersProvider;

    // Only stores the providers; nothing is resolved until get().
    public KycInnerModule_ProvideKycSumSubRepositoryFactory(
            Provider<KycSumSubRemoteApi> kycSumSubApiProvider,
            Provider<RxSchedulersProvider> rxSchedulersProvider
    ) {
        this.kycSumSubApiProvider = kycSumSubApiProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on each call, so every get() yields a new
        // KycSumSubRepositoryImpl holding whatever API and schedulers they return at that moment.
        return new KycSumSubRepositoryImpl(kycSumSubApiProvider.get(), rxSchedulersProvider.get());
    }
}
