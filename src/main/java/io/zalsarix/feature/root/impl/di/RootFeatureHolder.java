/*
 * Feature holder for the root feature: the releasable base class receives the container, and every
 * call to create returns a new RootComponentImpl built directly.
 */
package io.zalsarix.feature.root.impl.di;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class RootFeatureHolder extends ReleasableFeatureHolder {

    public RootFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        // экземпляр фабрики не используется, компонент создаётся напрямую
        new DaggerRootComponent.Factory();
        return new DaggerRootComponent.RootComponentImpl();
    }

}
