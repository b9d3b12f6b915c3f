/*
 * Creates a new ElteNixTutorialInnerPluginImpl on each get(); the constructor takes no arguments,
 * so the factory needs no providers.
 */
package io.zalsarix.feature.analytics.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.impl.domain.ElteNixTutorialInnerPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideElteNixTutorialAnalyticsPluginFactory implements Factory {
  @Override
  public final Object get() {
    return new ElteNixTutorialInnerPluginImpl();
  }

  // The nested holder class delays creating INSTANCE until it is first accessed; a stateless
  // factory needs only one shared copy.
  public static final class InstanceHolder {
    public static final AnalyticsModule_ProvideElteNixTutorialAnalyticsPluginFactory INSTANCE = new AnalyticsModule_ProvideElteNixTutorialAnalyticsPluginFactory();
  }
}
