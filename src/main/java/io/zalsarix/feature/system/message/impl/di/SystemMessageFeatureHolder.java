/*
 * Builds the system message feature's component by hand when the releasable holder asks for it.
 * create looks up the analytics feature in the shared container, wires the launcher, gateway and
 * plugin providers into a fresh component, and returns it.
 */
package io.zalsarix.feature.system.message.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.system.message.impl.di.inner.SystemMessageInnerModule_ProvideSystemMessageAnalyticsPluginFactory;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class SystemMessageFeatureHolder extends ReleasableFeatureHolder {

	public SystemMessageFeatureHolder(FeatureContainer featureContainer) {
		super(featureContainer);
	}

	@Override
	public final Object create() {
		new DaggerSystemMessageComponent.Factory();
		// The analytics feature is resolved now, at creation, but its gateway is fetched only when
		// the plugin is first requested.
		AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
		DaggerSystemMessageComponent.SystemMessageComponentImpl component = new DaggerSystemMessageComponent.SystemMessageComponentImpl();
		// DoubleCheck caches the first launcher built, so every launcher() call on this component
		// returns the same instance.
		component.provideSystemMessageFeatureLauncherProvider = DoubleCheck.provider(SystemMessageModule_ProvideSystemMessageFeatureLauncherFactory.InstanceHolder.INSTANCE);
		DaggerSystemMessageComponent.SystemMessageComponentImpl.GetAnalyticsGatewayProvider gatewayProvider = new DaggerSystemMessageComponent.SystemMessageComponentImpl.GetAnalyticsGatewayProvider(analyticsFeatureApi);
		component.getAnalyticsGatewayProvider = gatewayProvider;
		// The plugin provider is cached and the gateway provider is not. Because the plugin is
		// built once, the gateway is still fetched only once per component.
		component.provideSystemMessageAnalyticsPluginProvider = DoubleCheck.provider(new SystemMessageInnerModule_ProvideSystemMessageAnalyticsPluginFactory(gatewayProvider));
		return component;
	}
}
