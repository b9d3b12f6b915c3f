/*
 * Assembles the remote config interactor in three layers: a RemoteConfigBrokerRemoteApi made by
 * the RemoteApiCreator, a RemoteConfigRepositoryImpl over it, and a RemoteConfigInteractorImpl
 * over the repository. Every get builds all three anew, but the component wraps this factory in
 * DoubleCheck, so the chain runs once per component.
 */
package io.zalsarix.feature.remote.config.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.remote.config.impl.data.RemoteConfigRepositoryImpl;
import io.zalsarix.feature.remote.config.impl.data.remote.RemoteConfigBrokerRemoteApi;
import io.zalsarix.feature.remote.config.impl.domain.RemoteConfigInteractorImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigModule_ProvideRemoteConfigInteractorFactory implements Factory {
  public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

  public RemoteConfigModule_ProvideRemoteConfigInteractorFactory(
      Provider<RemoteApiCreator> remoteApiCreatorProvider) {
    this.remoteApiCreatorProvider = remoteApiCreatorProvider;
  }

  @Override
  public final Object get() {
    // The creator is fetched from its provider at call time rather than at construction, so it is
    // resolved only when the interactor is first requested.
    RemoteConfigBrokerRemoteApi api = remoteApiCreatorProvider.get().createApi(RemoteConfigBrokerRemoteApi.class);
    RemoteConfigRepositoryImpl repository = new RemoteConfigRepositoryImpl(api);
    return new RemoteConfigInteractorImpl(repository);
  }
}
