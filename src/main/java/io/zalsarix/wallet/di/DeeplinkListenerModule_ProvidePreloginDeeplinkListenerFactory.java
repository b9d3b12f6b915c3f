/*
 * Supplies, through one shared static instance, a fresh listener provider, stored by the component
 * as welcomeInternalListenerProvider.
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
public final class DeeplinkListenerModule_ProvidePreloginDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(6). Index 6 makes that provider build a
  // WelcomeInternalDeeplinkListener on each of its own get() calls.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(6);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvidePreloginDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvidePreloginDeeplinkListenerFactory();
  }
}
