/*
 * Dagger factory that builds a new KycInteractorImpl on every get from the current broker
 * repository and dispatchers provider. It does no caching itself; KycFeatureHolder wraps it in
 * DoubleCheck, so the interactor is built once per component.
 */
package io.zalsarix.feature.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycModule_ProvideKycInteractorFactory implements Factory {

    public final Provider<BrokerRepository> brokerRepositoryProvider;

    public final Provider<DispatchersProvider> dispatchersProvider;

    public KycModule_ProvideKycInteractorFactory(
            Provider<BrokerRepository> brokerRepositoryProvider,
            Provider<DispatchersProvider> dispatchersProvider
    ) {
        this.brokerRepositoryProvider = brokerRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved on each call; a null from either adapter would already have
        // thrown in checkNotNullFromComponent.
        return new KycInteractorImpl(
                brokerRepositoryProvider.get(),
                dispatchersProvider.get()
        );
    }
}
