/*
 * Creates the Lokalise component for the feature container. Unlike the language holder, it looks
 * up no other features.
 */
package io.zalsarix.feature.lokalise.impl.di;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

public class LokaliseFeatureHolder extends BaseFeatureHolder {

    public LokaliseFeatureHolder(FeatureContainer featureContainer) {
        super(featureContainer);
    }

    @Override
    public final Object create() {
        new DaggerLokaliseComponent.Factory();
        // Each create() call returns a new component with its own cached callback.
        return new DaggerLokaliseComponent.LokaliseComponentImpl();
    }


}
