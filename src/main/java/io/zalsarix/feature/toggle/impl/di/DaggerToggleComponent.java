/*
 * Implements ToggleComponent by passing toggleInteractor() to a public provider field, which has
 * to be assigned before the first call. Each call asks the provider again.
 */
package io.zalsarix.feature.toggle.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import io.zalsarix.feature.toggle.api.domain.ToggleInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerToggleComponent {

  public static final class Factory implements ToggleComponent.Factory {
  }

  /**
   * The provider is assigned by ToggleFeatureHolder.create().
   */
  public static final class ToggleComponentImpl implements ToggleComponent {
    public Provider<ToggleInteractor> toggleInteractorProvider;

    @Override
    public final ToggleInteractor toggleInteractor() {
      return toggleInteractorProvider.get();
    }
  }
}
