/*
 * Builds AmlRepositoryImpl for injection from an AmlBrokerRemoteApi, the type the remote-API
 * factory produces, and a RequestRepeater. Each get call resolves both providers and constructs a
 * new repository. Any reuse of the API or repeater across repositories depends on the scoping of
 * their providers.
 */
package io.zalsarix.feature.aml.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.aml.impl.data.AmlBrokerRemoteApi;
import io.zalsarix.feature.aml.impl.data.AmlRepositoryImpl;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmlInnerModule_ProvideAmlRepositoryFactory implements Factory {
  public final Provider<AmlBrokerRemoteApi> amlBrokerRemoteApiProvider;

  public final Provider<RequestRepeater> requestRepeaterProvider;

  public AmlInnerModule_ProvideAmlRepositoryFactory(
      Provider<AmlBrokerRemoteApi> amlBrokerRemoteApiProvider,
      Provider<RequestRepeater> requestRepeaterProvider) {
    this.amlBrokerRemoteApiProvider = amlBrokerRemoteApiProvider;
    this.requestRepeaterProvider = requestRepeaterProvider;
  }

  @Override
  public final Object get() {
    // The remote API is resolved before the repeater, and both are passed to the constructor in
    // that order.
    AmlBrokerRemoteApi remoteApi = amlBrokerRemoteApiProvider.get();
    RequestRepeater repeater = requestRepeaterProvider.get();
    return new AmlRepositoryImpl(remoteApi, repeater);
  }
}
