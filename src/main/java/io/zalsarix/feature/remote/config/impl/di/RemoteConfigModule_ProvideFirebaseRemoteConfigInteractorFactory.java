/*
 * Wraps the default Remote Config instance of the default FirebaseApp in a
 * FirebaseRemoteConfigInteractorImpl and builds a new interactor each time get is called.
 */
package io.zalsarix.feature.remote.config.impl.di;

import com.google.firebase.FirebaseApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.remote.config.impl.domain.FirebaseRemoteConfigInteractorImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigModule_ProvideFirebaseRemoteConfigInteractorFactory implements Factory {
  @Override
  public final Object get() {
    // FirebaseApp.getInstance throws IllegalStateException when the default app has not been
    // initialized, so this call must run after Firebase setup.
    return new FirebaseRemoteConfigInteractorImpl(FirebaseApp.getInstance()
        .get(com.google.firebase.remoteconfig.RemoteConfigComponent.class).getDefault());
  }

  public static final class InstanceHolder {
    public static final RemoteConfigModule_ProvideFirebaseRemoteConfigInteractorFactory INSTANCE = new RemoteConfigModule_ProvideFirebaseRemoteConfigInteractorFactory();
  }
}
