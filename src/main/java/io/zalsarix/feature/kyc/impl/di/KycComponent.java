package io.zalsarix.feature.kyc.impl.di;

import dagger.Component;

import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * The KYC component exposes exactly KycFeatureApi; KycFeatureHolder fills its providers.
 */
@PerFeature
@Component
public interface KycComponent extends KycFeatureApi {

    @Component.Factory
    interface Factory {
    }
}
