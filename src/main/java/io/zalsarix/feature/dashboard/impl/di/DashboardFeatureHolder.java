/*
 * Creates the dashboard component by hand. It looks up the preferences, reactive and remote
 * service APIs in the feature container, requires all three to be present, and wires them into a
 * DashboardComponentImpl. The adapter providers are built first because the
 * TwoFaProposalInteractor factory takes all three. Both the launcher and the interactor providers
 * are wrapped in DoubleCheck, so each component builds them at most once.
 */
package io.zalsarix.feature.dashboard.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.dashboard.impl.di.inner.DashboardInnerModule_TwoFaProposalInteractorFactory;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class DashboardFeatureHolder extends ReleasableFeatureHolder<DashboardComponent> {

    public DashboardFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final DashboardComponent create() {
        new DaggerDashboardComponent.Factory();
        FeatureContainer container = this.container;

        PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceApi = container.getFeature(RemoteServiceFeatureApi.class);
        // All three lookups run before any check, so a missing API surfaces here as a
        // NullPointerException rather than later inside a provider.
        Objects.requireNonNull(preferencesApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceApi);

        DaggerDashboardComponent.DashboardComponentImpl component = new DaggerDashboardComponent.DashboardComponentImpl();
        // The factory singleton is shared across components, but DoubleCheck gives each component
        // its own cached launcher.
        component.launcherProvider = DoubleCheck.provider(DashboardModule_ProvideDashboardFeatureLauncherFactory.InstanceHolder.INSTANCE);
        DaggerDashboardComponent.DashboardComponentImpl.GetBrokerRepositoryProvider brokerRepositoryProvider =
                new DaggerDashboardComponent.DashboardComponentImpl.GetBrokerRepositoryProvider(remoteServiceApi);
        component.brokerRepositoryProvider = brokerRepositoryProvider;
        DaggerDashboardComponent.DashboardComponentImpl.GetRxSchedulersProviderProvider schedulersProvider =
                new DaggerDashboardComponent.DashboardComponentImpl.GetRxSchedulersProviderProvider(reactiveApi);
        component.schedulersProvider = schedulersProvider;
        DaggerDashboardComponent.DashboardComponentImpl.GetPreferencesContainerProvider preferencesProvider =
                new DaggerDashboardComponent.DashboardComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.preferencesProvider = preferencesProvider;
        // This must come after the three adapters exist, since the factory receives those objects
        // directly. The DoubleCheck wrapper caches the first interactor built.
        component.twoFaInteractorProvider = DoubleCheck.provider(new DashboardInnerModule_TwoFaProposalInteractorFactory(
                brokerRepositoryProvider, schedulersProvider, preferencesProvider));
        return component;
    }
}
