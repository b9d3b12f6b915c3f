package io.zalsarix.feature.scanner.impl.di;

import dagger.Component;

import io.zalsarix.feature.scanner.api.di.ScannerFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * Declares the scanner feature's Dagger component with the per-feature scope; it exposes the
 * ScannerFeatureApi contract and an empty factory interface.
 */
@PerFeature
@Component
public interface ScannerComponent extends ScannerFeatureApi {

    @Component.Factory
    interface Factory {
    }

}
