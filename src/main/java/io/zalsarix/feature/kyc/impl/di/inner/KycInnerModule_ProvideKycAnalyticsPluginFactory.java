/*
 * Dagger factory for the KYC analytics plugin, which reports through the shared analytics gateway.
 */
package io.zalsarix.feature.kyc.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.kyc.impl.analytics.KycAnalyticsPluginImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycInnerModule_ProvideKycAnalyticsPluginFactory implements Factory {

    // Resolved lazily, only when get() runs, not when the factory is built.
    public final Provider<AnalyticsGateway> analyticsGatewayProvider;

    public KycInnerModule_ProvideKycAnalyticsPluginFactory(Provider<AnalyticsGateway> analyticsGatewayProvider) {
        this.analyticsGatewayProvider = analyticsGatewayProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: every get() asks the gateway provider again and returns a new
        // KycAnalyticsPluginImpl.
        return new KycAnalyticsPluginImpl(analyticsGatewayProvider.get());
    }
}
