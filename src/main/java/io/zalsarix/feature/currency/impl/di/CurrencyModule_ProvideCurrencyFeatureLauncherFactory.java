/*
 * Factory that returns a new CurrencyFeatureLauncherImpl on each get(). The currency component
 * memoizes it through DoubleCheck, so one launcher is shared per component.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.currency.impl.launcher.CurrencyFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrencyModule_ProvideCurrencyFeatureLauncherFactory implements Factory {
  @Override
  public Object get() {
    return new CurrencyFeatureLauncherImpl();
  }

  // Holds the single stateless factory instance, which is created when this holder class is first
  // loaded.
  public static final class InstanceHolder {
    public static final CurrencyModule_ProvideCurrencyFeatureLauncherFactory INSTANCE = new CurrencyModule_ProvideCurrencyFeatureLauncherFactory();
  }
}
