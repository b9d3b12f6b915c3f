/*
 * Adds nothing to BaseFeatureHolder beyond passing the container to its constructor.
 */
package io.zalsarix.lib.core.di;

public abstract class ReleasableFeatureHolder<T> extends BaseFeatureHolder<T> {

    public ReleasableFeatureHolder(FeatureContainer container) {
        super(container);
    }

}
