/*
 * Supplies, through one shared static instance, a fresh provider for the wallet deeplink listener.
 */
package io.zalsarix.wallet.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkListenerModule_ProvideWalletDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(10). Index 10 has no case of its own, so it
  // falls to the default branch and builds a WalletDeeplinkListener on every call.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(10);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvideWalletDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvideWalletDeeplinkListenerFactory();
  }
}
