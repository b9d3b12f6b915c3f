/*
 * Wires the two-factor feature's objects from two upstream APIs, one for reactive scheduling and
 * one for the remote service. TwoFAComponentImpl keeps both APIs and builds the launcher only
 * once, caching it, while the interactor and presenter are made fresh on every call.
 * providePresenter calls provideInteractor, so each presenter gets its own interactor over the
 * broker repository.
 */
package io.zalsarix.feature.twofa.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.twofa.api.launcher.TwoFAFeatureLauncher;
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl;
import io.zalsarix.feature.twofa.impl.presentation.more.google.presenter.TwoFADisableGAPresenter;

/**
 * @noinspection ALL
 */
@DaggerGenerated
public final class DaggerTwoFAComponent {

    public static final class Factory implements TwoFAComponent.Factory {
    }

    public static final class TwoFAComponentImpl implements TwoFAComponent {
        public final ReactiveApi reactiveApi;

        public final RemoteServiceFeatureApi remoteServiceFeatureApi;

        public final Provider<TwoFAFeatureLauncher> provideTwoFAFeatureLauncherProvider;

        public TwoFAComponentImpl(ReactiveApi reactiveApiParam,
                RemoteServiceFeatureApi remoteServiceFeatureApiParam) {

            this.reactiveApi = reactiveApiParam;
            this.remoteServiceFeatureApi = remoteServiceFeatureApiParam;
            // DoubleCheck wraps the shared factory so that the first get creates the launcher and
            // every later call returns that same instance, guarded for concurrent callers.
            this.provideTwoFAFeatureLauncherProvider = DoubleCheck.provider(
                    TwoFAModule_ProvideTwoFAFeatureLauncherFactory.InstanceHolder.INSTANCE);

        }

        @Override
        public final TwoFAFeatureLauncher provideLauncher() {
            return provideTwoFAFeatureLauncherProvider.get();
        }

        @Override
        public final TwoFaInteractorImpl provideInteractor() {
            BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
            // Throws a NullPointerException at once if the remote service API returns no
            // repository, instead of passing null into the interactor.
            Preconditions.checkNotNullFromComponent(brokerRepository);
            return new TwoFaInteractorImpl(brokerRepository);
        }

        @Override
        public final TwoFADisableGAPresenter providePresenter() {
            RxSchedulersProvider schedulersProvider = reactiveApi.getRxSchedulersProvider();
            // The same null check applies to the schedulers and runs before any interactor is
            // built.
            Preconditions.checkNotNullFromComponent(schedulersProvider);
            TwoFaInteractorImpl interactor = provideInteractor();
            return new TwoFADisableGAPresenter(interactor, schedulersProvider);
        }
    }
}
