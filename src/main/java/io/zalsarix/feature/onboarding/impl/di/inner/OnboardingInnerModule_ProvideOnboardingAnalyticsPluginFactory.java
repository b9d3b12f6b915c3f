/*
 * Builds the onboarding analytics plugin by wrapping the inner analytics plugin that its provider
 * supplies.
 */
package io.zalsarix.feature.onboarding.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin;
import io.zalsarix.feature.onboarding.impl.analytics.OnboardingAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingInnerModule_ProvideOnboardingAnalyticsPluginFactory implements Factory {
  public final Provider<ElteNixTutorialInnerPlugin> pluginProvider;

  public OnboardingInnerModule_ProvideOnboardingAnalyticsPluginFactory(
      Provider<ElteNixTutorialInnerPlugin> pluginProvider) {
    this.pluginProvider = pluginProvider;
  }

  @Override
  public final Object get() {
    // The provider is read on each get, so without a caching wrapper every call would fetch the
    // inner plugin anew and return a distinct OnboardingAnalyticsPluginImpl; the holder adds that
    // wrapper.
    ElteNixTutorialInnerPlugin plugin = pluginProvider.get();
    return new OnboardingAnalyticsPluginImpl(plugin);
  }
}
