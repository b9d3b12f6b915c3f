/*
 * Feature holder for the scanner feature: the releasable base class receives the container, and
 * every call to create returns a new ScannerComponentImpl built directly.
 */
package io.zalsarix.feature.scanner.impl.di;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class ScannerFeatureHolder extends ReleasableFeatureHolder {

    public ScannerFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        // экземпляр фабрики не используется, компонент создаётся напрямую
        new DaggerScannerComponent.Factory();
        return new DaggerScannerComponent.ScannerComponentImpl();
    }

}
