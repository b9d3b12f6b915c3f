/*
 * Dagger factory for the language picker launcher, which needs no dependencies.
 */
package io.zalsarix.feature.language.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.language.impl.launcher.LanguageLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageModule_ProvideLanguageLauncherFactory implements Factory {
  @Override
  public final Object get() {
    return new LanguageLauncherImpl();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so one stateless factory is
   * shared; its get() still makes a new launcher per call.
   */
  public static final class InstanceHolder {
    public static final LanguageModule_ProvideLanguageLauncherFactory INSTANCE = new LanguageModule_ProvideLanguageLauncherFactory();
  }
}
