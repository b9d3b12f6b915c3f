/*
 * Supplies, through one shared static instance, a fresh provider for the Aml deeplink listener.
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
public final class DeeplinkListenerModule_ProvideAmlDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(2). Index 2 makes that provider build an
  // AmlDeeplinkListener on each of its own get() calls.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(2);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvideAmlDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvideAmlDeeplinkListenerFactory();
  }
}
