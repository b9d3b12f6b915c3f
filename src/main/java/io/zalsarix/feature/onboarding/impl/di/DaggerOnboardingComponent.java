/*
 * Holds the onboarding component implementation, whose three Provider fields are public and start
 * out null; OnboardingFeatureHolder.create assigns them right after construction. Each getter only
 * forwards to its provider, so calling one before that wiring throws NullPointerException. The
 * nested provider class bridges AnalyticsFeatureApi into the provider graph, and the analytics
 * plugin factory is built on top of it.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin;
import io.zalsarix.feature.onboarding.api.launcher.OnboardingFeatureLauncher;
import io.zalsarix.feature.onboarding.impl.analytics.OnboardingAnalyticsPlugin;

@DaggerGenerated
public final class DaggerOnboardingComponent {

    public static final class Factory implements OnboardingComponent.Factory {
    }

    public static final class OnboardingComponentImpl implements OnboardingComponent {
        public Provider<OnboardingFeatureLauncher> featureLauncher;

        public Provider<ElteNixTutorialInnerPlugin> elteNixTutorialInnerPluginProvider;

        public Provider<OnboardingAnalyticsPlugin> provideOnboardingAnalyticsPluginProvider;

        @Override
        public final OnboardingFeatureLauncher getFeatureLauncher() {
            // Returns one shared launcher per component, because the holder wraps this provider in
            // DoubleCheck; the module factory alone would build a new launcher on each call.
            return featureLauncher.get();
        }

        @Override
        public final OnboardingAnalyticsPlugin getAnalyticsPlugin() {
            return provideOnboardingAnalyticsPluginProvider.get();
        }

        /**
         * Wraps AnalyticsFeatureApi as a Provider. Every get asks analyticsFeatureApi again for
         * ElteNixTutorialInnerPlugin and returns that result.
         */
        public static final class GetElteNixTutorialInnerPluginProvider implements Provider {
            public final AnalyticsFeatureApi analyticsFeatureApi;

            public GetElteNixTutorialInnerPluginProvider(AnalyticsFeatureApi analyticsFeatureApi) {
                this.analyticsFeatureApi = analyticsFeatureApi;
            }

            @Override
            public final Object get() {
                ElteNixTutorialInnerPlugin plugin = analyticsFeatureApi.getElteNixTutorialInnerPlugin();
                // Throws if the analytics feature hands back null, so a null plugin never reaches
                // OnboardingAnalyticsPluginImpl.
                Preconditions.checkNotNullFromComponent(plugin);
                return plugin;
            }
        }
    }
}
