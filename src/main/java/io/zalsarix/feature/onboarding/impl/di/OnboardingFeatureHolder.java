/*
 * Builds the onboarding component on demand by hand: it fetches the analytics feature from the
 * container and assigns each provider of a new OnboardingComponentImpl.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.onboarding.impl.di.inner.OnboardingInnerModule_ProvideOnboardingAnalyticsPluginFactory;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

import java.util.Objects;

public class OnboardingFeatureHolder extends ReleasableFeatureHolder {


	public OnboardingFeatureHolder(FeatureContainer container) {


		super( container);
	}

	@Override
	public final Object create() {
		new DaggerOnboardingComponent.Factory();
		// Fetched first because the plugin provider keeps this reference; requireNonNull stops
		// creation at once if the container has no analytics feature, rather than failing later
		// inside a get.
		AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
		Objects.requireNonNull(analyticsFeatureApi);

		// The component's providers are wired here directly.
		DaggerOnboardingComponent.OnboardingComponentImpl component = new DaggerOnboardingComponent.OnboardingComponentImpl();
		component.featureLauncher = DoubleCheck.provider(OnboardingModule_ProvideOnboardingFeatureLauncherFactory.InstanceHolder.INSTANCE);
		DaggerOnboardingComponent.OnboardingComponentImpl.GetElteNixTutorialInnerPluginProvider pluginProvider = new DaggerOnboardingComponent.OnboardingComponentImpl.GetElteNixTutorialInnerPluginProvider(analyticsFeatureApi);
		component.elteNixTutorialInnerPluginProvider = pluginProvider;
		// Shares pluginProvider with the field above; since DoubleCheck caches the built plugin,
		// the analytics API is queried once, on the first getAnalyticsPlugin call.
		component.provideOnboardingAnalyticsPluginProvider = DoubleCheck.provider(new OnboardingInnerModule_ProvideOnboardingAnalyticsPluginFactory(pluginProvider));
		return component;
	}

	
}
