package io.zalsarix.feature.pin.protection.impl.di;

import io.zalsarix.feature.pin.protection.api.di.PinProtectionFeatureApi;
import io.zalsarix.feature.pin.protection.api.launcher.PinProtectionFeatureLauncher;
import io.zalsarix.feature.pin.protection.impl.launcher.PinProtectionFeatureLauncherImpl;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class PinProtectionFeatureHolder extends ReleasableFeatureHolder {

    public PinProtectionFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        // The PIN screens read their dependencies from the container themselves; the API hands
        // out the launcher of the PIN setup screen.
        PinProtectionFeatureLauncher launcher = new PinProtectionFeatureLauncherImpl();
        return (PinProtectionFeatureApi) () -> launcher;
    }
}
