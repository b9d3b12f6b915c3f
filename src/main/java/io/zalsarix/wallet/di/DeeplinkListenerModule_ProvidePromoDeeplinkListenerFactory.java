/*
 * Supplies, through one shared static instance, a fresh provider for the promo deeplink listener.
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
public final class DeeplinkListenerModule_ProvidePromoDeeplinkListenerFactory implements Factory {
  // Each get() returns a new DeeplinkListenerProvider(5). Index 5 makes that provider build a
  // PromoDeeplinkListener on each of its own get() calls.
  @Override
  public final Object get() {
    return new DeeplinkListenerProvider(5);
  }

  public static final class InstanceHolder {
    public static final DeeplinkListenerModule_ProvidePromoDeeplinkListenerFactory INSTANCE = new DeeplinkListenerModule_ProvidePromoDeeplinkListenerFactory();
  }
}
