/*
 * Unscoped factory that creates a new SystemMessageFeatureLauncherImpl on each get. The holder
 * wraps its shared instance in DoubleCheck, which makes the launcher a single object per
 * component.
 */
package io.zalsarix.feature.system.message.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.system.message.api.launcher.SystemMessageFeatureLauncher;
import io.zalsarix.feature.system.message.impl.launcher.SystemMessageFeatureLauncherImpl;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SystemMessageModule_ProvideSystemMessageFeatureLauncherFactory implements Factory<SystemMessageFeatureLauncher> {

    @Override
    public SystemMessageFeatureLauncher get() {
        return new SystemMessageFeatureLauncherImpl();
    }

    public static final class InstanceHolder {
        /**
         * A single stateless factory instance is reused by every caller, since the factory holds
         * no dependencies.
         */
        public static final SystemMessageModule_ProvideSystemMessageFeatureLauncherFactory INSTANCE = new SystemMessageModule_ProvideSystemMessageFeatureLauncherFactory();
    }
}
