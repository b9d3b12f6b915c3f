/*
 * Feature holder that builds the reactive component when create is called.
 */
package io.zalsarix.feature.reactive.impl.di;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class ReactiveFeatureHolder extends ReleasableFeatureHolder {

    public ReactiveFeatureHolder(FeatureContainer container) {

        super(container);

    }

    @Override
    public final Object create() {
        new DaggerReactiveComponent.Builder();
        // Each create call returns a new component, so the cached schedulers last only as long as
        // that instance.
        return new DaggerReactiveComponent.ReactiveComponentImpl();
    }
}
