/*
 * Holds the deeplink component implementation. Its provider fields start out null and are assigned
 * by DeeplinkFeatureHolder.create, so getDeeplinkCenter needs that wiring to have happened first.
 */
package io.zalsarix.feature.deeplink.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

@DaggerGenerated
public final class DaggerDeeplinkComponent {
  public static final class Factory implements DeeplinkComponent.Factory {
  }

  public static final class DeeplinkComponentImpl implements DeeplinkComponent {
    public Provider<TokenStorage> tokenStorageProvider;

    public Provider<DeeplinkCenter> deeplinkCenterProvider;

    @Override
    public final DeeplinkCenter getDeeplinkCenter() {
      return deeplinkCenterProvider.get();
    }

    public static final class GetTokenStorageProvider implements Provider {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public final Object get() {
        // TokenApi is asked again on each get call. The Dagger precondition below throws
        // NullPointerException if it returns null, instead of passing the null on.
        TokenStorage storage = tokenApi.getTokenStorage();
        Preconditions.checkNotNullFromComponent(storage);
        return storage;
      }
    }
  }
}
