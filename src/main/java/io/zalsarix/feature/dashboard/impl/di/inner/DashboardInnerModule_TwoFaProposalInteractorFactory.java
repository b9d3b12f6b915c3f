/*
 * Dagger factory that builds a TwoFaProposalInteractorImpl from three injected providers. Each
 * get() call resolves the broker repository, scheduler and preferences providers in that order and
 * returns a new interactor, and the class keeps no instance between calls.
 */
package io.zalsarix.feature.dashboard.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractorImpl;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DashboardInnerModule_TwoFaProposalInteractorFactory implements Factory {
  public final Provider<BrokerRepository> repositoryProvider;

  public final Provider<RxSchedulersProvider> schedulersProvider;

  public final Provider<PreferencesContainer> preferencesProvider;

  // Stores the providers without resolving them; nothing is fetched until get() runs.
  public DashboardInnerModule_TwoFaProposalInteractorFactory(
      Provider<BrokerRepository> repositoryProvider,
      Provider<RxSchedulersProvider> schedulersProvider,
      Provider<PreferencesContainer> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    BrokerRepository repository = repositoryProvider.get();
    RxSchedulersProvider schedulers = schedulersProvider.get();
    PreferencesContainer preferences = preferencesProvider.get();
    // The interactor takes preferences before schedulers, so the argument order differs from the
    // order the providers are read above.
    return new TwoFaProposalInteractorImpl(repository, preferences, schedulers);
  }
}
