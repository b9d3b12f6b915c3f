/*
 * Holds its own HashMap copy of an injected class-to-holder map; the constructor throws
 * IllegalArgumentException when that map is null or empty.
 */
package io.zalsarix.lib.core.di;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class FeatureHolderManager {

    public final HashMap<Class<?>, FeatureHolder> holders;

    @Inject
    public FeatureHolderManager(Map<Class<?>, FeatureHolder> holders) {
        if (holders == null || holders.isEmpty()) {
            throw new IllegalArgumentException("Не найдены FeatureHolder");
        }
        this.holders = new HashMap<>(holders);
    }
}
