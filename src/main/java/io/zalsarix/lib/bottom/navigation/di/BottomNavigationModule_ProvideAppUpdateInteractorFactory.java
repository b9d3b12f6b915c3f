/*
 * Builds an AppUpdateInteractorImpl from the context, schedulers, application details, preferences
 * and remote config providers. Each get resolves all five providers, creates a new Play Core
 * AppUpdateManager for the context, and returns a new interactor. Reuse comes only from the
 * DoubleCheck wrapper that the component puts around this factory.
 */
package io.zalsarix.lib.bottom.navigation.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor;
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractor;
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BottomNavigationModule_ProvideAppUpdateInteractorFactory implements Factory<AppUpdateInteractor> {
    public final Provider<Context> contextProvider;
    /**
     * Only the version code is read from these details; no other part of ApplicationDetails
     * reaches the interactor.
     */
    public final InstanceFactory<ApplicationDetails> detailsFactory;
    public final Provider<PreferencesContainer> preferencesProvider;
    public final Provider<FirebaseRemoteConfigInteractor> remoteConfigProvider;
    public final Provider<RxSchedulersProvider> schedulersProvider;

    /**
     * The context factory is stored as a plain Provider; the arguments arrive in a different order
     * than the interactor's constructor takes them.
     */
    public BottomNavigationModule_ProvideAppUpdateInteractorFactory(InstanceFactory<Context> contextProvider, Provider<RxSchedulersProvider> schedulersProvider, InstanceFactory<ApplicationDetails> detailsFactory, Provider<PreferencesContainer> preferencesProvider, Provider<FirebaseRemoteConfigInteractor> remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.schedulersProvider = schedulersProvider;
        this.detailsFactory = detailsFactory;
        this.preferencesProvider = preferencesProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override // javax.inject.Provider, dagger.internal.Provider
    public AppUpdateInteractor get() {
        Context context = this.contextProvider.get();
        RxSchedulersProvider schedulers = this.schedulersProvider.get();
        ApplicationDetails details = this.detailsFactory.get();
        PreferencesContainer preferences = this.preferencesProvider.get();
        FirebaseRemoteConfigInteractor remoteConfig = this.remoteConfigProvider.get();
        // The resolution order above and the argument order here differ: the interactor takes the
        // update manager, version code, remote config, preferences, and then schedulers.
        return new AppUpdateInteractorImpl(AppUpdateManagerFactory.create(context), details.getVersionCode(), remoteConfig, preferences, schedulers);
    }
}
