/*
 * Builds a new SystemMessageAnalyticsPluginImpl on every get from the gateway its provider
 * supplies. It adds no caching itself; the holder supplies that through DoubleCheck.
 */
package io.zalsarix.feature.system.message.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin;
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPluginImpl;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SystemMessageInnerModule_ProvideSystemMessageAnalyticsPluginFactory implements Factory<SystemMessageAnalyticsPlugin> {
    public final Provider<AnalyticsGateway> gatewayProvider;

    public SystemMessageInnerModule_ProvideSystemMessageAnalyticsPluginFactory(
            Provider<AnalyticsGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public SystemMessageAnalyticsPlugin get() {
        // The gateway is pulled on each get, so each new plugin receives whatever the gateway
        // provider returns at that moment.
        AnalyticsGateway gateway = gatewayProvider.get();
        return new SystemMessageAnalyticsPluginImpl(gateway);
    }
}
