/*
 * Implements AmlComponent as a set of provider fields, one per dependency, which AmlFeatureHolder
 * assigns after construction. Each accessor simply calls get() on its field, so calling an
 * accessor before its field is set throws NullPointerException. The three nested providers bridge
 * outside feature APIs into the graph, reading from NetworkApi or RemoteServiceFeatureApi on each
 * get() and rejecting null results.
 */
package io.zalsarix.feature.aml.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.aml.api.launcher.AmlFeatureLauncher;
import io.zalsarix.feature.aml.impl.data.AmlBrokerRemoteApi;
import io.zalsarix.feature.aml.impl.domain.AmlHistoryInteractor;
import io.zalsarix.feature.aml.impl.domain.AmlRepository;
import io.zalsarix.feature.aml.impl.domain.AmlVerificationInteractor;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@DaggerGenerated
public final class DaggerAmlComponent {
  public static final class Factory implements AmlComponent.Factory {
  }

  public static final class AmlComponentImpl implements AmlComponent {
    /**
     * Fields are public and mutable so the holder can fill them in dependency order; replacing one
     * later changes what its own accessor returns, but factories already built keep the provider
     * they captured.
     */
    public Provider<AmlFeatureLauncher> provideAmlFeatureLauncherProvider;

    public Provider<RemoteApiCreator> getRemoteApiCreatorProvider;

    public Provider<AmlBrokerRemoteApi> provideAmlBrokerRemoteApiProvider;

    public Provider<RequestRepeater> getRequestRepeaterProvider;

    public Provider<AmlRepository> provideAmlRepositoryProvider;

    public Provider<BrokerRepository> getBrokerRepositoryProvider;

    public Provider<AmlVerificationInteractor> provideAmlVerificationInteractorProvider;

    public Provider<AmlHistoryInteractor> provideAmlHistoryInteractorProvider;

    @Override
    public final AmlFeatureLauncher getLauncher() {
      // The holder wraps this provider in DoubleCheck, so the same launcher comes back on every
      // call for this component.
      return provideAmlFeatureLauncherProvider.get();
    }

    @Override
    public final AmlVerificationInteractor getAmlVerificationInteractor() {
      return provideAmlVerificationInteractorProvider.get();
    }

    @Override
    public final AmlRepository getAmlRepository() {
      return provideAmlRepositoryProvider.get();
    }

    @Override
    public final AmlHistoryInteractor getAmlHistoryInteractor() {
      return provideAmlHistoryInteractorProvider.get();
    }

    /**
     * Not memoized: each get() asks networkApi again for the creator.
     */
    public static final class GetRemoteApiCreatorProvider implements Provider<RemoteApiCreator> {
      public final NetworkApi networkApi;

      public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final RemoteApiCreator get() {
        RemoteApiCreator creator = networkApi.getRemoteApiCreator();
        // Throws NullPointerException if the network feature returns null, so the failure surfaces
        // at this get() instead of inside whatever consumes the creator.
        Preconditions.checkNotNullFromComponent(creator);
        return creator;
      }
    }

    public static final class GetRequestRepeaterProvider implements Provider<RequestRepeater> {
      public final NetworkApi networkApi;

      public GetRequestRepeaterProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final RequestRepeater get() {
        RequestRepeater repeater = networkApi.getRequestRepeater();
        Preconditions.checkNotNullFromComponent(repeater);
        return repeater;
      }
    }

    public static final class GetBrokerRepositoryProvider implements Provider<BrokerRepository> {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public final BrokerRepository get() {
        // The same null check as the network providers; the repository is fetched anew on every
        // get(), and this one provider feeds both interactor factories.
        BrokerRepository repository = remoteServiceFeatureApi.getBrokerRepository();
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
      }
    }
  }
}
