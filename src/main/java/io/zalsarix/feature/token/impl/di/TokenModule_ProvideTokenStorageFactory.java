/*
 * Builds the TokenStorageImpl from the Context, the preferences container and the secure
 * credentials storage provider. It wraps the Context in a SecuritySharedPreferences and hands
 * that, together with the container, to TokenStorageImpl. Reading the secure storage provider
 * still makes its DoubleCheck build that storage on the first call.
 */
package io.zalsarix.feature.token.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.token.impl.data.SecuritySharedPreferences;
import io.zalsarix.feature.token.impl.data.TokenStorageImpl;
import io.zalsarix.feature.token.impl.data.storage.BackendCredentialsSecureStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenModule_ProvideTokenStorageFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<BackendCredentialsSecureStorage> backendCredentialsSecureStorageProvider;

  public TokenModule_ProvideTokenStorageFactory(Provider<Context> contextProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<BackendCredentialsSecureStorage> backendCredentialsSecureStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.backendCredentialsSecureStorageProvider = backendCredentialsSecureStorageProvider;
  }

  @Override
  public final Object get() {
    // All three providers are read in this order on every call; the outer DoubleCheck in
    // TokenFeatureHolder means this happens only once per component.
    Context context = contextProvider.get();
    PreferencesContainer container = preferencesContainerProvider.get();
    // The secure storage is resolved but not passed to TokenStorageImpl.
    BackendCredentialsSecureStorage storage = backendCredentialsSecureStorageProvider.get();
    // Each call creates a new SecuritySharedPreferences, built only from the Context.
    SecuritySharedPreferences preferences = new SecuritySharedPreferences(context);
    return new TokenStorageImpl(container, preferences);
  }
}
