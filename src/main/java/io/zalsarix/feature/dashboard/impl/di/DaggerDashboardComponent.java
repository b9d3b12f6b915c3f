/*
 * Holds the dashboard component implementation as a set of provider fields, plus adapter providers
 * that pull dependencies from other feature APIs. The fields start null and are filled by
 * DashboardFeatureHolder.create, so the getters work only after that wiring. Each adapter asks its
 * API on every get call and rejects a null answer through Preconditions.checkNotNullFromComponent.
 * Caching, where present, comes from the providers assigned to launcherProvider and
 * twoFaInteractorProvider.
 */
package io.zalsarix.feature.dashboard.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.dashboard.api.launcher.DashboardFeatureLauncher;
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@DaggerGenerated
public final class DaggerDashboardComponent {
   public static final class Factory implements DashboardComponent.Factory {
   }

   public static final class DashboardComponentImpl implements DashboardComponent {
      public Provider<RxSchedulersProvider> schedulersProvider;
      public Provider<PreferencesContainer> preferencesProvider;

      public Provider<BrokerRepository> brokerRepositoryProvider;

      public Provider<TwoFaProposalInteractor> twoFaInteractorProvider;
      public Provider<DashboardFeatureLauncher> launcherProvider;

      @Override
      public final DashboardFeatureLauncher getLauncher() {
         // Returns whatever launcherProvider yields. As wired by DashboardFeatureHolder that is a
         // DoubleCheck provider, so repeated calls on one component give the same launcher.
         return this.launcherProvider.get();
      }

      @Override
      public final TwoFaProposalInteractor getTwoFaProposalInteractor() {
         // Follows the same pattern for the interactor, which DashboardFeatureHolder also wraps in
         // DoubleCheck, so it is built at most once per component.
         return twoFaInteractorProvider.get();
      }

      public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
         public final PreferencesApi preferencesApi;

         public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
            this.preferencesApi = preferencesApi;
         }

         @Override
         public final PreferencesContainer get() {
            PreferencesContainer container = preferencesApi.getPreferencesContainer();
            // A null container fails here with a NullPointerException instead of reaching the
            // consumers of this provider.
            Preconditions.checkNotNullFromComponent(container);
            return container;
         }
      }

      public static final class GetBrokerRepositoryProvider implements Provider<BrokerRepository> {
         public final RemoteServiceFeatureApi remoteServiceApi;

         public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceApi) {
            this.remoteServiceApi = remoteServiceApi;
         }

         @Override
         public final BrokerRepository get() {
            // The repository is fetched anew from the API on each get, and this adapter keeps no
            // copy of it.
            BrokerRepository repository = remoteServiceApi.getBrokerRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
         }
      }

      public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
         public final ReactiveApi reactiveApi;

         public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
            this.reactiveApi = reactiveApi;
         }

         @Override
         public final RxSchedulersProvider get() {
            RxSchedulersProvider provider = reactiveApi.getRxSchedulersProvider();
            Preconditions.checkNotNullFromComponent(provider);
            return provider;
         }
      }
   }
}
