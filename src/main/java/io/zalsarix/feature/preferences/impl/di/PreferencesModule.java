/*
 * Dagger module marker; the container binding is built by
 * PreferencesModule_ProvidePreferencesContainerFactory.
 */
package io.zalsarix.feature.preferences.impl.di;

import dagger.Module;

@Module
public class PreferencesModule {
}
