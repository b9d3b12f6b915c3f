/*
 * Factory for the currency interactor. get() pulls a PreferencesContainer from its provider and
 * builds a new CurrencyInteractorImpl around it on every call.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.currency.impl.domain.CurrencyInteractorImpl;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrencyModule_ProvideCurrencyInteractorFactory implements Factory {
  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public CurrencyModule_ProvideCurrencyInteractorFactory(
      Provider<PreferencesContainer> preferencesContainerProvider) {
    this.preferencesContainerProvider = preferencesContainerProvider;
  }

  @Override
  public Object get() {
    // The adapter in DaggerCurrencyComponent throws if the preferences API returns null, so
    // through that path the interactor is never built with a null container.
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    return new CurrencyInteractorImpl(preferencesContainer);
  }
}
