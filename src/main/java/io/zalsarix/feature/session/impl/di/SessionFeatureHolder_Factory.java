/*
 * Dagger factory for SessionFeatureHolder: every get creates a new holder, reading the container,
 * notification manager and work manager provider from their providers at that moment.
 */
package io.zalsarix.feature.session.impl.di;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFeatureHolder_Factory implements Factory<SessionFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Raw InstanceFactory, so its value comes back as Object and get casts it to
   * WorkManagerProvider; any other stored type fails there with ClassCastException.
   */
  public final InstanceFactory workManagerProvider;

  public SessionFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      InstanceFactory workManagerProvider) {
    this.containerProvider = containerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final SessionFeatureHolder get() {
    // All three providers are queried on each call, so two holders can receive different objects
    // if a provider does not cache.
    return new SessionFeatureHolder(containerProvider.get(), notificationManagerProvider.get(), (WorkManagerProvider) workManagerProvider.get());
  }
}
