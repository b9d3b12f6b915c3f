/*
 * Dagger component contract for preferences, scoped per feature, exposing what PreferencesApi
 * declares.
 */
package io.zalsarix.feature.preferences.impl.di;

import dagger.Component;

import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface PreferencesComponent extends PreferencesApi {

  @Component.Factory
  interface Factory {
  }
}
