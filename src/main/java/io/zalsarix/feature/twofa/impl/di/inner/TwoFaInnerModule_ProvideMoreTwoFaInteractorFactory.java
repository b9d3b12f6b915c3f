/*
 * A factory whose get never returns a value but throws a NullPointerException; the component
 * builds the interactor directly instead.
 */
package io.zalsarix.feature.twofa.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TwoFaInnerModule_ProvideMoreTwoFaInteractorFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
