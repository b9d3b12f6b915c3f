/*
 * Factory whose get never yields a value: evaluating throw null raises a NullPointerException at
 * each call.
 */
package io.zalsarix.feature.coin.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInnerModule_ProvideInnerTransferPresenterFactory implements
        Factory {

  @Override
  public final Object get() {
      throw null;
  }
}
