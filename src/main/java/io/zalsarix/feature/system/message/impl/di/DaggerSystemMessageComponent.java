/*
 * Component implementation that hands out the feature's launcher and analytics plugin from
 * provider fields that the holder fills in after construction. launcher and analyticsPlugin just
 * call get on those fields, so calling either before assignment throws NullPointerException. The
 * analytics gateway comes from the analytics feature API through GetAnalyticsGatewayProvider,
 * which rejects a null gateway.
 */
package io.zalsarix.feature.system.message.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.system.message.api.launcher.SystemMessageFeatureLauncher;
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin;

@DaggerGenerated
public final class DaggerSystemMessageComponent {

    public static final class Factory implements SystemMessageComponent.Factory {
    }

    public static final class SystemMessageComponentImpl implements SystemMessageComponent {
        /**
         * The fields are public and mutable so SystemMessageFeatureHolder.create can assign them
         * directly; all three stay null until it does.
         */
        public Provider<SystemMessageFeatureLauncher> provideSystemMessageFeatureLauncherProvider;

        public Provider<AnalyticsGateway> getAnalyticsGatewayProvider;

        public Provider<SystemMessageAnalyticsPlugin> provideSystemMessageAnalyticsPluginProvider;

        @Override
        public final SystemMessageFeatureLauncher launcher() {
            return provideSystemMessageFeatureLauncherProvider.get();
        }

        @Override
        public final SystemMessageAnalyticsPlugin analyticsPlugin() {
            return provideSystemMessageAnalyticsPluginProvider.get();
        }

        public static final class GetAnalyticsGatewayProvider implements Provider<AnalyticsGateway> {
            public final AnalyticsFeatureApi analyticsFeatureApi;

            public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
                this.analyticsFeatureApi = analyticsFeatureApi;
            }

            @Override
            public final AnalyticsGateway get() {
                AnalyticsGateway gateway = analyticsFeatureApi.getAnalyticsGateway();
                // Throws if the analytics feature returns no gateway, so a plugin built through
                // this provider cannot receive a null gateway.
                Preconditions.checkNotNullFromComponent(gateway);
                return gateway;
            }
        }
    }
}
