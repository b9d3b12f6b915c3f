/*
 * Defines the remote config component, which exposes two cached interactors and adapts NetworkApi
 * into a RemoteApiCreator provider. Its fields are filled in from outside by
 * RemoteConfigFeatureHolder.create. That method wires the creator provider first and then the two
 * cached interactor providers.
 */
package io.zalsarix.feature.remote.config.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor;
import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor;

@DaggerGenerated
public final class DaggerRemoteConfigComponent {

  public static final class Factory implements RemoteConfigComponent.Factory {
  }

  public static final class RemoteConfigComponentImpl implements RemoteConfigComponent {
    /**
     * These fields stay null until create assigns them, so calling either getter earlier throws a
     * NullPointerException.
     */
    public Provider<RemoteApiCreator> providePlatformInfoTokenStorageProvider;

    public Provider<RemoteConfigInteractor> provideRemoteConfigInteractorProvider;

    public Provider<FirebaseRemoteConfigInteractor> provideFirebaseRemoteConfigInteractorProvider;

    @Override
    public final RemoteConfigInteractor getRemoteConfigInteractor() {
      return provideRemoteConfigInteractorProvider.get();
    }

    @Override
    public final FirebaseRemoteConfigInteractor getFirebaseRemoteConfigInteractor() {
      return provideFirebaseRemoteConfigInteractorProvider.get();
    }

    public static final class GetRemoteApiCreatorProvider implements Provider {
      public final NetworkApi networkApi;

      public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        // The creator is looked up on NetworkApi on each call. The DoubleCheck around the
        // interactor factory limits this path to one lookup per component.
        RemoteApiCreator remoteApiCreator = networkApi.getRemoteApiCreator();
        Preconditions.checkNotNullFromComponent(remoteApiCreator);
        return remoteApiCreator;
      }
    }
  }
}
