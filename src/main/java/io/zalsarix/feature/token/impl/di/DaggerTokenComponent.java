/*
 * Holds the token feature's object graph as mutable provider fields, which
 * TokenFeatureHolder.create() fills in before it returns the component. Four nested adapters turn
 * the preferences, coroutines, file-access and parser feature APIs into providers, and each
 * adapter rejects a null result. Those providers feed the memoized secure-storage provider and the
 * token-storage provider. getTokenStorage() reads only the last of these, so it works only after
 * every field has been assigned.
 */
package io.zalsarix.feature.token.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess;
import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.impl.data.storage.BackendCredentialsSecureStorage;

import kotlinx.serialization.json.Json;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerTokenComponent {

  // Declares no methods; the holder creates one but assembles TokenComponentImpl itself.
  public static final class Factory implements TokenComponent.Factory {
  }

  public static final class TokenComponentImpl implements TokenComponent {
    /**
     * Wraps the Context given to the holder, which the token storage factory receives.
     */
    public InstanceFactory contextFactory;

    public Provider<PreferencesContainer> preferencesContainerProvider;

    public Provider<DispatchersProvider> dispatchersProviderProvider;

    public Provider<SecureFileAccess> secureFileAccessProvider;

    public Provider<Json> jsonProvider;

    public Provider<BackendCredentialsSecureStorage> backendCredentialsSecureStorageProvider;

    /**
     * The holder sets this to a DoubleCheck provider, so every getTokenStorage() call on one
     * component returns the same TokenStorage.
     */
    public Provider<TokenStorage> tokenStorageProvider;

    @Override
    public final TokenStorage getTokenStorage() {
      // Throws NullPointerException if called before the holder assigns tokenStorageProvider.
      return tokenStorageProvider.get();
    }

    /**
     * Adapts PreferencesApi to a provider and asks the API again on every get(), with no caching
     * of its own.
     */
    public static final class GetPreferencesContainerProvider implements Provider {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public final Object get() {
        PreferencesContainer container = preferencesApi.getPreferencesContainer();
        // Throws NullPointerException when the API returns null, so a missing container fails here
        // rather than inside a storage constructor.
        Preconditions.checkNotNullFromComponent(container);
        return container;
      }
    }

    /**
     * Same pattern as the preferences adapter, applied to the dispatchers from CoroutinesApi.
     */
    public static final class GetDispatchersProviderProvider implements Provider {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public final Object get() {
        DispatchersProvider provider = coroutinesApi.getDispatchersProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * Same pattern, applied to the secure file access from FileAccessApi.
     */
    public static final class GetSecureFileAccessProvider implements Provider {
      public final FileAccessApi fileAccessApi;

      public GetSecureFileAccessProvider(FileAccessApi fileAccessApi) {
        this.fileAccessApi = fileAccessApi;
      }

      @Override
      public final Object get() {
        SecureFileAccess access = fileAccessApi.getSecureFileAccess();
        Preconditions.checkNotNullFromComponent(access);
        return access;
      }
    }

    /**
     * Same pattern, applied to the Json instance from ParserApi.
     */
    public static final class GetJsonProvider implements Provider {
      public final ParserApi parserApi;

      public GetJsonProvider(ParserApi parserApi) {
        this.parserApi = parserApi;
      }

      @Override
      public final Object get() {
        Json json = parserApi.getJson();
        Preconditions.checkNotNullFromComponent(json);
        return json;
      }
    }
  }
}
