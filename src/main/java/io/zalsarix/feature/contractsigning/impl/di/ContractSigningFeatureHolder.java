/*
 * Builds the contract-signing component on demand. create() looks up the remote-service and
 * coroutines feature APIs in the shared container and rejects a missing one with a
 * NullPointerException. It then passes both APIs to the component implementation, which keeps them
 * for its getters.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import java.util.Objects;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class ContractSigningFeatureHolder extends ReleasableFeatureHolder {

  public ContractSigningFeatureHolder(FeatureContainer container) {
    super(container);
  }

  @Override
  public final Object create() {
    new DaggerContractSigningComponent.Factory();
    FeatureContainer container = this.container;
    RemoteServiceFeatureApi remoteServiceApi = container.getFeature(RemoteServiceFeatureApi.class);
    CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
    // Both lookups run before either check. A null API therefore stops creation here, before the
    // component is built, so a null never reaches the component's getters.
    Objects.requireNonNull(remoteServiceApi);
    Objects.requireNonNull(coroutinesApi);
    return new DaggerContractSigningComponent.ContractSigningComponentImpl(remoteServiceApi, coroutinesApi);
  }

}
