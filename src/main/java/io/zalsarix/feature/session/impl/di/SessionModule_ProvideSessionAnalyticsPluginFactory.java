/*
 * Stateless factory that returns a new SessionAnalyticsPlugin on every get. The holder wraps the
 * single INSTANCE in DoubleCheck, so each component keeps one plugin.
 */
package io.zalsarix.feature.session.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.session.impl.analytics.SessionAnalyticsPlugin;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideSessionAnalyticsPluginFactory implements Factory<SessionAnalyticsPlugin> {
  @Override
  public final SessionAnalyticsPlugin get() {
    return new SessionAnalyticsPlugin();
  }

  /**
   * Lazy holder: INSTANCE is created when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final SessionModule_ProvideSessionAnalyticsPluginFactory INSTANCE = new SessionModule_ProvideSessionAnalyticsPluginFactory();
  }
}
