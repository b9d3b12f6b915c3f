/*
 * Builds the deeplink component on demand. create fetches TokenApi from the feature container,
 * takes the listener set injected into the holder, and wires both into a provider that yields a
 * DeeplinkCenterImpl. The holder itself is constructed through DeeplinkFeatureHolder_Factory.
 */
package io.zalsarix.feature.deeplink.impl.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

public class DeeplinkFeatureHolder extends BaseFeatureHolder {
    
    public final LazyDeeplinkListenerSet listenerSet;

    @Inject
    public DeeplinkFeatureHolder(FeatureContainer container, LazyDeeplinkListenerSet deeplinkListenerSet) {
        super(container);
        this.listenerSet = deeplinkListenerSet;
    }

    @Override
    public final Object create() {
        new DaggerDeeplinkComponent.Factory();
        TokenApi tokenApi = container.getFeature(TokenApi.class);
        LazyDeeplinkListenerSet listenerSet = this.listenerSet;
        // Both dependencies are checked before any wiring. If the container returns null for
        // TokenApi, create fails here with NullPointerException rather than leaving a half-built
        // component.
        Objects.requireNonNull(listenerSet);
        Objects.requireNonNull(tokenApi);
        // Wires the component's providers by hand
        DaggerDeeplinkComponent.DeeplinkComponentImpl component = new DaggerDeeplinkComponent.DeeplinkComponentImpl();
        InstanceFactory listenerSetFactory = (InstanceFactory) InstanceFactory.create(listenerSet);
        DaggerDeeplinkComponent.DeeplinkComponentImpl.GetTokenStorageProvider tokenStorageProvider = new DaggerDeeplinkComponent.DeeplinkComponentImpl.GetTokenStorageProvider(tokenApi);
        component.tokenStorageProvider = tokenStorageProvider;
        // DoubleCheck memoizes, so each component builds one DeeplinkCenterImpl on its first
        // getDeeplinkCenter call and returns that same instance afterwards.
        component.deeplinkCenterProvider = DoubleCheck.provider(new DeeplinkModule_ProvideDeeplinkCenterFactory(listenerSetFactory, tokenStorageProvider));
        return component;
    }

}
