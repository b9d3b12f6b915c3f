/*
 * Creates the push repository by asking a RemoteApiCreator for a PushBrokerRemoteApi
 * implementation and wrapping that implementation in PushRepositoryImpl. The creator is resolved
 * through its provider on each get, so every call yields a new API object and a new repository.
 */
package io.zalsarix.feature.push.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.push.impl.data.PushRepositoryImpl;
import io.zalsarix.feature.push.impl.data.remote.PushBrokerRemoteApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushInnerModule_ProvidePushRepositoryFactory implements Factory {
  public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

  public PushInnerModule_ProvidePushRepositoryFactory(
      Provider<RemoteApiCreator> remoteApiCreatorProvider) {
    this.remoteApiCreatorProvider = remoteApiCreatorProvider;
  }

  @Override
  public final Object get() {
    // The interface class token tells the creator which remote API to build.
    PushBrokerRemoteApi api = remoteApiCreatorProvider.get().createApi(PushBrokerRemoteApi.class);
    return new PushRepositoryImpl(api);
  }
}
