/*
 * Registers the debug feature with the container as a releasable holder. create builds one
 * DebugFeatureLauncherImpl and returns an API object that hands back that same launcher on every
 * read.
 */
package io.zalsarix.feature.debug.impl.di;

import io.zalsarix.feature.debug.api.di.DebugFeatureApi;
import io.zalsarix.feature.debug.api.launcher.DebugFeatureLauncher;
import io.zalsarix.feature.debug.impl.launcher.DebugFeatureLauncherImpl;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class DebugFeatureHolder extends ReleasableFeatureHolder {

    public DebugFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        // The debug feature needs no other feature: its API hands out one launcher.
        DebugFeatureLauncher launcher = new DebugFeatureLauncherImpl();
        // DebugFeatureApi has a single abstract getter, so a Java lambda can implement it; the
        // launcher it captures is fixed for this API object.
        return (DebugFeatureApi) () -> launcher;
    }
}
