/*
 * Supplies the broker remote API for injection. Each get call asks the injected RemoteApiCreator
 * to build an implementation of the AmlBrokerRemoteApi interface and rejects a null result.
 * Nothing is cached here, so repeated calls go back to the creator each time.
 */
package io.zalsarix.feature.aml.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.aml.impl.data.AmlBrokerRemoteApi;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmlInnerModule_ProvideAmlBrokerRemoteApiFactory implements Factory {
  public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

  public AmlInnerModule_ProvideAmlBrokerRemoteApiFactory(
      Provider<RemoteApiCreator> remoteApiCreatorProvider) {
    this.remoteApiCreatorProvider = remoteApiCreatorProvider;
  }

  @Override
  public final Object get() {
    // The creator is resolved from its provider on every call, not held after construction.
    AmlBrokerRemoteApi api = remoteApiCreatorProvider.get().createApi(AmlBrokerRemoteApi.class);
    // Throws when createApi returned null, so consumers never receive a null API.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
