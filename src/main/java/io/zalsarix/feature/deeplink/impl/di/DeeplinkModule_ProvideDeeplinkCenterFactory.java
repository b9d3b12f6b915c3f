/*
 * Dagger factory that builds a DeeplinkCenterImpl from the listener set and the token storage.
 * DeeplinkFeatureHolder passes it an InstanceFactory holding the injected set and a provider that
 * asks TokenApi for storage, then wraps the factory in DoubleCheck.
 */
package io.zalsarix.feature.deeplink.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.deeplink.impl.DeeplinkCenterImpl;
import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet;
import io.zalsarix.feature.token.api.data.TokenStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkModule_ProvideDeeplinkCenterFactory implements Factory {
  public final InstanceFactory deeplinkListenerSetProvider;

  public final Provider<TokenStorage> storageProvider;

  public DeeplinkModule_ProvideDeeplinkCenterFactory(
      InstanceFactory deeplinkListenerSetProvider,
      Provider storageProvider) {
    this.deeplinkListenerSetProvider = deeplinkListenerSetProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here: each get builds a new center and re-reads the storage provider, so
    // reuse depends on the DoubleCheck wrapper.
    LazyDeeplinkListenerSet deeplinkListenerSet = (LazyDeeplinkListenerSet) deeplinkListenerSetProvider.get();
    TokenStorage storage = storageProvider.get();
    return new DeeplinkCenterImpl(deeplinkListenerSet, storage);
  }
}
