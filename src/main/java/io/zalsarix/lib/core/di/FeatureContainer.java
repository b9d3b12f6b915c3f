/*
 * Declares a generic lookup that returns a value of the requested Class type.
 */
package io.zalsarix.lib.core.di;

public interface FeatureContainer {
    <T> T getFeature(Class<T> clazz);
}
