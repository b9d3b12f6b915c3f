/*
 * Creates AssetFeatureLauncherImpl instances, and one stateless factory instance is shared through
 * its holder class.
 */
package io.zalsarix.feature.coin.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coin.impl.launcher.AssetFeatureLauncherImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoinModule_ProvideAssetFeatureLauncherFactory implements Factory {
  @Override
  public final Object get() {
    // No caching here: every call returns a new launcher, so a caller that wants a single instance
    // wraps this factory, as the coin component does.
    return new AssetFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final CoinModule_ProvideAssetFeatureLauncherFactory INSTANCE = new CoinModule_ProvideAssetFeatureLauncherFactory();
  }
}
