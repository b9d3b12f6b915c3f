/*
 * Builds the analytics feature's dependency graph by hand. create() wires the component's
 * providers from the injected Android context and returns the finished component object. Every
 * binding except the context is wrapped in DoubleCheck, so it is built on first request and reused
 * for the component's lifetime. The interactor depends on the UID provider, so that provider must
 * be assigned first.
 */
package io.zalsarix.feature.analytics.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Holder for the analytics feature; the context it receives is the graph's only external input.
 */
public class AnalyticsFeatureHolder extends BaseFeatureHolder {

    public final Context context;

    @Inject
    public AnalyticsFeatureHolder(FeatureContainer container, Context context) {
        super(container);
        this.context = context;
    }

    @Override
    public final Object create() {
        new DaggerAnalyticsComponent.Factory();
        Context context = this.context;
        // Throws NullPointerException before any provider is wired if the holder was built with a
        // null context.
        Objects.requireNonNull(context);
        DaggerAnalyticsComponent.AnalyticsComponentImpl impl = new DaggerAnalyticsComponent.AnalyticsComponentImpl();
        // The context goes into a plain InstanceFactory rather than DoubleCheck because it is
        // already a single fixed instance.
        impl.contextProvider = (InstanceFactory) InstanceFactory.create(context);
        impl.provideAnalyticsGatewayProvider = DoubleCheck.provider(
                new AnalyticsModule_ProvideAnalyticsGatewayFactory(impl.contextProvider));
        impl.provideAppsFlyerUIDProvider = DoubleCheck.provider(
                new AnalyticsModule_ProvideAppsFlyerUIDProviderFactory(impl.contextProvider));
        // Must come after the UID provider assignment: this factory receives that memoized
        // provider, so the interactor and direct UID consumers share one instance.
        impl.provideAnalyticsInteractorProvider = DoubleCheck.provider(
                new AnalyticsModule_ProvideAnalyticsInteractorFactory(impl.provideAppsFlyerUIDProvider));
        // The plugin factory has no inputs, so its shared singleton is reused; DoubleCheck still
        // limits the component to one plugin instance.
        impl.provideElteNixTutorialInnerPluginProvider = DoubleCheck.provider(
                AnalyticsModule_ProvideElteNixTutorialAnalyticsPluginFactory.InstanceHolder.INSTANCE);
        impl.provideGoogleAdvertisementIdProvider = DoubleCheck.provider(
                new AnalyticsModule_ProvideGoogleAdvertisementIdProviderFactory(impl.contextProvider));
        return impl;
    }
}
