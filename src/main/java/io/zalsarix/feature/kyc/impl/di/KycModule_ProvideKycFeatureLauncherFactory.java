/*
 * Dagger factory for the KYC launcher: it holds providers for the analytics plugin and the token
 * repository, and on each get() pulls one of each and wires them into a new launcher.
 */
package io.zalsarix.feature.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.kyc.impl.analytics.KycAnalyticsPlugin;
import io.zalsarix.feature.kyc.impl.domain.KycSumSubRepository;
import io.zalsarix.feature.kyc.impl.presentation.SumSubEventHandler;
import io.zalsarix.feature.kyc.impl.presentation.launcher.KycFeatureLauncherImpl;

/**
 * Builds the launcher around the token repository and an SDK event handler reporting to the KYC
 * analytics plugin.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycModule_ProvideKycFeatureLauncherFactory implements Factory {

    // Read only inside get(), so the plugin is fetched anew for every launcher built.
    public final Provider<KycAnalyticsPlugin> kycAnalyticsPluginProvider;

    public final Provider<KycSumSubRepository> kycSumSubRepositoryProvider;

    public KycModule_ProvideKycFeatureLauncherFactory(
            Provider<KycAnalyticsPlugin> kycAnalyticsPluginProvider,
            Provider<KycSumSubRepository> kycSumSubRepositoryProvider
    ) {
        this.kycAnalyticsPluginProvider = kycAnalyticsPluginProvider;
        this.kycSumSubRepositoryProvider = kycSumSubRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh launcher and a fresh SumSubEventHandler; Java evaluates
        // arguments left to right, so the repository provider is asked before the analytics one.
        return new KycFeatureLauncherImpl(kycSumSubRepositoryProvider.get(),
                new SumSubEventHandler(kycAnalyticsPluginProvider.get()));
    }
}
