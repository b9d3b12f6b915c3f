/*
 * Implements the contract-signing component. The launcher is built once through a DoubleCheck
 * provider and reused on each getLauncher() call. getInteractor() builds a new interactor on every
 * call from the broker repository and dispatchers provider, which it fetches from the two feature
 * APIs held by the component.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.contractsigning.api.launcher.ContractSigningFeatureLauncher;
import io.zalsarix.feature.contractsigning.impl.domain.ContractSigningInteractorImpl;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerContractSigningComponent {

  // Empty factory type. ContractSigningFeatureHolder builds the component by calling the
  // ContractSigningComponentImpl constructor directly.
  public static final class Factory implements ContractSigningComponent.Factory {
  }

  public static final class ContractSigningComponentImpl implements ContractSigningComponent {
    public final RemoteServiceFeatureApi remoteServiceApi;

    public final CoroutinesApi coroutinesApi;

    public final Provider<ContractSigningFeatureLauncher> provideContractSigningFeatureLauncherProvider;

    public ContractSigningComponentImpl(RemoteServiceFeatureApi remoteServiceApi,
        CoroutinesApi coroutinesApi) {

      this.remoteServiceApi = remoteServiceApi;
      this.coroutinesApi = coroutinesApi;
      // DoubleCheck memoizes the factory's result. The first getLauncher() call creates the
      // launcher, and every later call returns that same object.
      this.provideContractSigningFeatureLauncherProvider = DoubleCheck.provider(ContractSigningModule_ProvideContractSigningFeatureLauncherFactory.InstanceHolder.INSTANCE);

    }

    @Override
    public ContractSigningFeatureLauncher getLauncher() {
      return provideContractSigningFeatureLauncherProvider.get();
    }

    @Override
    public ContractSigningInteractorImpl getInteractor() {
      // Both dependencies are fetched again on each call, so the interactor sees whatever the
      // feature APIs return at that moment. checkNotNullFromComponent throws if either API returns
      // null.
      BrokerRepository brokerRepository = remoteServiceApi.getBrokerRepository();
      Preconditions.checkNotNullFromComponent(brokerRepository);
      DispatchersProvider dispatchersProvider = coroutinesApi.getDispatchersProvider();
      Preconditions.checkNotNullFromComponent(dispatchersProvider);
      return new ContractSigningInteractorImpl(brokerRepository, dispatchersProvider);
    }
  }
}
