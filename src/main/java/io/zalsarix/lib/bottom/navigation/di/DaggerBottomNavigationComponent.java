/*
 * Implements BottomNavigationComponent by wiring feature APIs and app-level objects into providers
 * for two interactors, and returns a stored router. The constructor wraps each needed API accessor
 * in a small provider class, wraps the context and application details in InstanceFactory, and
 * puts each interactor factory inside DoubleCheck. Later getter calls create each interactor on
 * first use and return that same instance afterwards, while the router is returned as given.
 */
package io.zalsarix.lib.bottom.navigation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.config.api.di.RemoteConfigFeatureApi;
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository;
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractor;
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractor;
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@DaggerGenerated
public final class DaggerBottomNavigationComponent {

    /**
     * Carries no members; BottomNavigationFeatureHolder creates it but builds
     * BottomNavigationComponentImpl directly through the public constructor.
     */
    public static final class Factory implements BottomNavigationComponent.Factory {
    }

    public static final class BottomNavigationComponentImpl implements BottomNavigationComponent {
        public final BottomNavigationRouter router;
        /**
         * The accessor providers do not cache: each get calls the wrapped API again and throws
         * NullPointerException through checkNotNullFromComponent if the API returns null.
         */
        public final Provider<NoticeRepository> getNoticeRepositoryProvider;
        /**
         * Wrapped in DoubleCheck, so the first get builds the interactor and every later get on
         * this component returns that one object.
         */
        public final Provider<BottomNavigationInteractor> provideBottomNavigationInteractorProvider;
        public final InstanceFactory<Context> contextProvider;
        public final Provider<RxSchedulersProvider> getRxSchedulersProviderProvider;
        public final Provider<PreferencesContainer> getPreferencesContainerProvider;
        public final Provider<FirebaseRemoteConfigInteractor> getFirebaseRemoteConfigInteractorProvider;
        public final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

        /**
         * InstanceFactory.create throws NullPointerException for a null context or null details,
         * so those fail at construction; null API results fail only when an interactor is first
         * requested.
         */
        public BottomNavigationComponentImpl(ApplicationDetails applicationDetails, BottomNavigationRouter router, PreferencesApi preferencesApi, ReactiveApi reactiveApi, RemoteConfigFeatureApi remoteConfigFeatureApi, RemoteServiceFeatureApi remoteServiceFeatureApi, Context context) {
            this.router = router;
            this.getNoticeRepositoryProvider = new GetNoticeRepositoryProvider(remoteServiceFeatureApi);
            // The repository provider must be assigned before this line, because the interactor
            // factory reads the field's value when it is constructed.
            this.provideBottomNavigationInteractorProvider = DoubleCheck.provider(new BottomNavigationModule_ProvideBottomNavigationInteractorFactory(this.getNoticeRepositoryProvider));
            this.contextProvider = (InstanceFactory<Context>) InstanceFactory.create(context);
            this.getRxSchedulersProviderProvider = new GetRxSchedulersProviderProvider(reactiveApi);
            InstanceFactory<ApplicationDetails> detailsFactory = (InstanceFactory<ApplicationDetails>) InstanceFactory.create(applicationDetails);
            this.getPreferencesContainerProvider = new GetPreferencesContainerProvider(preferencesApi);
            this.getFirebaseRemoteConfigInteractorProvider = new GetFirebaseRemoteConfigInteractorProvider(remoteConfigFeatureApi);
            // This factory takes its providers in the order context, schedulers, details,
            // preferences, remote config, which differs from the field order above.
            this.appUpdateInteractorProvider = DoubleCheck.provider(new BottomNavigationModule_ProvideAppUpdateInteractorFactory(this.contextProvider, this.getRxSchedulersProviderProvider, detailsFactory, this.getPreferencesContainerProvider, this.getFirebaseRemoteConfigInteractorProvider));
        }

        @Override // io.zalsarix.lib.bottom.navigation.di.BottomNavigationComponent
        public final BottomNavigationInteractor getBottomNavigationInteractor() {
            return this.provideBottomNavigationInteractorProvider.get();
        }

        @Override // io.zalsarix.lib.bottom.navigation.di.BottomNavigationComponent
        public final BottomNavigationRouter getBottomNavigationRouter() {
            return this.router;
        }

        @Override // io.zalsarix.lib.bottom.navigation.di.BottomNavigationComponent
        public final AppUpdateInteractor getAppUpdateInteractor() {
            return this.appUpdateInteractorProvider.get();
        }

        /**
         * Adapts RemoteConfigFeatureApi to a Provider; like the three classes below, it reads the
         * API on every get and keeps no result.
         */
        public static final class GetFirebaseRemoteConfigInteractorProvider implements Provider<FirebaseRemoteConfigInteractor> {
            public final RemoteConfigFeatureApi remoteConfigFeatureApi;

            public GetFirebaseRemoteConfigInteractorProvider(RemoteConfigFeatureApi remoteConfigFeatureApi) {
                this.remoteConfigFeatureApi = remoteConfigFeatureApi;
            }

            @Override // javax.inject.Provider, dagger.internal.Provider
            public FirebaseRemoteConfigInteractor get() {
                FirebaseRemoteConfigInteractor interactor = this.remoteConfigFeatureApi.getFirebaseRemoteConfigInteractor();
                // Throws NullPointerException when the API returns null, so a null fails here
                // rather than being passed on to the interactor.
                Preconditions.checkNotNullFromComponent(interactor);
                return interactor;
            }
        }

        /**
         * Feeds the notice repository to the bottom navigation interactor factory.
         */
        public static final class GetNoticeRepositoryProvider implements Provider<NoticeRepository> {
            public final RemoteServiceFeatureApi remoteServiceFeatureApi;

            public GetNoticeRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
                this.remoteServiceFeatureApi = remoteServiceFeatureApi;
            }

            @Override // javax.inject.Provider, dagger.internal.Provider
            public NoticeRepository get() {
                NoticeRepository repository = this.remoteServiceFeatureApi.getNoticeRepository();
                Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }

        /**
         * Feeds the preferences container to the app update factory.
         */
        public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
            public final PreferencesApi preferencesApi;

            public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
                this.preferencesApi = preferencesApi;
            }

            @Override // javax.inject.Provider, dagger.internal.Provider
            public PreferencesContainer get() {
                PreferencesContainer container = this.preferencesApi.getPreferencesContainer();
                Preconditions.checkNotNullFromComponent(container);
                return container;
            }
        }

        /**
         * Feeds the Rx schedulers provider to the app update factory, with the same null check as
         * the other accessor providers.
         */
        public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
            public final ReactiveApi reactiveApi;

            public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
                this.reactiveApi = reactiveApi;
            }

            @Override // javax.inject.Provider, dagger.internal.Provider
            public RxSchedulersProvider get() {
                RxSchedulersProvider provider = this.reactiveApi.getRxSchedulersProvider();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }
    }
}
