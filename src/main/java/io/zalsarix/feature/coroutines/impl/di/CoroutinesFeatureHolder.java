/*
 * Registers the coroutines feature with the feature container. Each create call returns a new
 * CoroutinesComponentImpl as the feature's API object, and each one has its own dispatchers
 * provider.
 */
package io.zalsarix.feature.coroutines.impl.di;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

public class CoroutinesFeatureHolder extends BaseFeatureHolder {

    public CoroutinesFeatureHolder(FeatureContainer container) {
        super(container);
    }

    /**
     * Needs no other feature from the container.
     */
    @Override
    public final Object create() {
        new DaggerCoroutinesComponent.Builder();
        return new DaggerCoroutinesComponent.CoroutinesComponentImpl();
    }
}
