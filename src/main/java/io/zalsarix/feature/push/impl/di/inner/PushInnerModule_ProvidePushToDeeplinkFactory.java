/*
 * Supplies a NotificationDeeplinkLauncher bound to the DeeplinkCenter resolved from its provider.
 * A new launcher is built on every get call and the DeeplinkCenter is fetched again each time, so
 * whether launchers share one center depends on how that provider is scoped.
 */
package io.zalsarix.feature.push.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.push.impl.domain.NotificationDeeplinkLauncher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushInnerModule_ProvidePushToDeeplinkFactory implements Factory {
  public final Provider<DeeplinkCenter> deeplinkCenterProvider;

  public PushInnerModule_ProvidePushToDeeplinkFactory(
      Provider<DeeplinkCenter> deeplinkCenterProvider) {
    this.deeplinkCenterProvider = deeplinkCenterProvider;
  }

  @Override
  public final Object get() {
    DeeplinkCenter deeplinkCenter = deeplinkCenterProvider.get();
    return new NotificationDeeplinkLauncher(deeplinkCenter);
  }
}
