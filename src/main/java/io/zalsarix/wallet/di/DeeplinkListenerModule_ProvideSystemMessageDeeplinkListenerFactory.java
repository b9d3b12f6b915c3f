/*
 * Supplies, through one shared static instance, a fresh provider for the system message deeplink
 * listener.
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
public final class DeeplinkListenerModule_ProvideSystemMessageDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(3). Index 3 makes that provider build a
  // SystemMessageDeeplinkListener on each of its own get() calls.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(3);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvideSystemMessageDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvideSystemMessageDeeplinkListenerFactory();
  }
}
