/*
 * Builds the push service delegate from the push token storage and push interactor providers,
 * making a new delegate on each get().
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.push.api.PushServiceDelegate;
import io.zalsarix.feature.push.api.domain.PushInteractor;
import io.zalsarix.feature.push.impl.PushServiceDelegateImpl;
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
public final class PushModule_ProvidePushServiceDelegateFactory implements Factory<PushServiceDelegate> {
  public final Provider<PushTokenStorage> pushTokenStorageProvider;

  public final Provider<PushInteractor> pushInteractorProvider;

  public PushModule_ProvidePushServiceDelegateFactory(
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<PushInteractor> pushInteractorProvider) {
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.pushInteractorProvider = pushInteractorProvider;
  }

  @Override
  public PushServiceDelegate get() {
    // In the push holder both providers are DoubleCheck-wrapped, so the delegate receives the same
    // storage and interactor as the rest of the component.
    PushTokenStorage pushTokenStorage = pushTokenStorageProvider.get();
    PushInteractor pushInteractor = pushInteractorProvider.get();
    // The constructor takes the interactor first and the storage second, the reverse of the fields
    // and of the fetch order above.
    return new PushServiceDelegateImpl(pushInteractor, pushTokenStorage);
  }
}
