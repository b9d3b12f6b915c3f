/*
 * Builds a PushTokenInteractorImpl around the push token storage, making a new one on each get().
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.push.api.PushTokenInteractor;
import io.zalsarix.feature.push.impl.PushTokenInteractorImpl;
import io.zalsarix.feature.push.impl.PushTokenStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushModule_ProvidePushTokenInteractorFactory implements Factory<PushTokenInteractor> {
  // In the push holder this is the same cached provider handed to the service delegate factory, so
  // both wrap one storage instance.
  public final Provider<PushTokenStorage> pushTokenStorageProvider;

  public PushModule_ProvidePushTokenInteractorFactory(
      Provider<PushTokenStorage> pushTokenStorageProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
  }

  @Override
  public PushTokenInteractor get() {
    // Storage is fetched when the interactor is created; the holder's DoubleCheck wrapper makes
    // this run at most once per component.
    return new PushTokenInteractorImpl(pushTokenStorageProvider.get());
  }
}
