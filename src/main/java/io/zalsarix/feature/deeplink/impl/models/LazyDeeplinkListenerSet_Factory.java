/*
 * Dagger factory for LazyDeeplinkListenerSet. The set it receives holds providers of
 * OnDeeplinkListener rather than listeners, so the listeners are only built when those providers
 * are invoked, not here. get reads the set from its provider and delegates to newInstance.
 */
package io.zalsarix.feature.deeplink.impl.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.deeplink.api.OnDeeplinkListener;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LazyDeeplinkListenerSet_Factory implements Factory<LazyDeeplinkListenerSet> {
  private final Provider<Set<javax.inject.Provider<OnDeeplinkListener>>> deeplinkListenerSetProvider;

  public LazyDeeplinkListenerSet_Factory(
      Provider<Set<javax.inject.Provider<OnDeeplinkListener>>> deeplinkListenerSetProvider) {
    this.deeplinkListenerSetProvider = deeplinkListenerSetProvider;
  }

  @Override
  public LazyDeeplinkListenerSet get() {
    // Each call produces a new LazyDeeplinkListenerSet wrapping whatever set the provider returns
    // at that moment.
    return newInstance(deeplinkListenerSetProvider.get());
  }

  public static LazyDeeplinkListenerSet_Factory create(
      Provider<Set<javax.inject.Provider<OnDeeplinkListener>>> deeplinkListenerSetProvider) {
    return new LazyDeeplinkListenerSet_Factory(deeplinkListenerSetProvider);
  }

  public static LazyDeeplinkListenerSet newInstance(
      Set<javax.inject.Provider<OnDeeplinkListener>> deeplinkListenerSet) {
    return new LazyDeeplinkListenerSet(deeplinkListenerSet);
  }
}
