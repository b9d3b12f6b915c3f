/*
 * Supplies the toggle interactor by taking the Context out of an instance factory, wrapping it in
 * a SettingsToggleRepository and passing that repository to ToggleInteractorImpl.
 */
package io.zalsarix.feature.toggle.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.toggle.impl.data.SettingsToggleRepository;
import io.zalsarix.feature.toggle.impl.domain.ToggleInteractorImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ToggleModule_ProvideToggleInteractorFactory implements Factory {
  public final InstanceFactory contextFactory;

  public ToggleModule_ProvideToggleInteractorFactory(InstanceFactory contextFactory) {
    this.contextFactory = contextFactory;
  }

  @Override
  public final Object get() {
    // The cast assumes the factory was built around a Context, as ToggleFeatureHolder.create()
    // does. Each call builds a fresh repository and interactor; caching comes only from the
    // DoubleCheck wrapper the holder adds.
    Context context = (Context) contextFactory.get();
    return new ToggleInteractorImpl(new SettingsToggleRepository(context));
  }
}
