/*
 * Dagger factory that builds a new ErrorMapper from a Gson instance on each get(); the component
 * wraps it in DoubleCheck, so one mapper is shared per component.
 */
package io.zalsarix.feature.network.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.data.ErrorMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideErrorMapperFactory implements Factory {
    public final Provider<Gson> gsonProvider;

    public NetworkModule_ProvideErrorMapperFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final Object get() {
        // The provider is cast to GetGsonProvider, so any other Provider implementation passed to
        // the constructor throws ClassCastException here.
        return new ErrorMapper((Gson) ((DaggerNetworkComponent.NetworkComponentImpl.GetGsonProvider) this.gsonProvider).get());
    }
}
