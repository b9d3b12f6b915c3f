/*
 * Dagger factory for the RequestRepeater binding; it needs no dependencies and builds a new
 * RequestRepeaterImpl on each get call.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.network.impl.repeater.RequestRepeaterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRequestRepeaterFactory implements Factory<RequestRepeater> {
  @Override
  public RequestRepeater get() {
    return new RequestRepeaterImpl();
  }

  /**
   * The factory holds no state, so the one instance in this holder can serve every request for it.
   */
  public static final class InstanceHolder {
    public static final NetworkModule_ProvideRequestRepeaterFactory INSTANCE = new NetworkModule_ProvideRequestRepeaterFactory();
  }
}
