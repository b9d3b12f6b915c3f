/*
 * Supplies, through one shared static instance, a fresh provider for the help deeplink listener.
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
public final class DeeplinkListenerModule_ProvideHelpDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(7). Index 7 makes that provider build a
  // HelpDeeplinkListener on each of its own get() calls.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(7);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvideHelpDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvideHelpDeeplinkListenerFactory();
  }
}
