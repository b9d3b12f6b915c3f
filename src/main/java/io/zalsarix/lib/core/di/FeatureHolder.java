/*
 * Declares a single get() accessor; BaseFeatureHolder implements it by lazy creation.
 */
package io.zalsarix.lib.core.di;

public interface FeatureHolder<T> {
    T get();

}
