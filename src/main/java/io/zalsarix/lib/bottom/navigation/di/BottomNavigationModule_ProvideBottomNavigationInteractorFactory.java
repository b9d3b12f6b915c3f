/*
 * Builds a BottomNavigationInteractorImpl around the notice repository. Each get resolves the
 * provider again and returns a new interactor, leaving single-instance reuse to the component's
 * DoubleCheck wrapper.
 */
package io.zalsarix.lib.bottom.navigation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.remote.service.api.domain.NoticeRepository;
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractor;
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractorImpl;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BottomNavigationModule_ProvideBottomNavigationInteractorFactory implements Factory<BottomNavigationInteractor> {
    public final Provider<NoticeRepository> noticeRepositoryProvider;

    public BottomNavigationModule_ProvideBottomNavigationInteractorFactory(Provider<NoticeRepository> noticeRepositoryProvider) {
        this.noticeRepositoryProvider = noticeRepositoryProvider;
    }

    @Override // javax.inject.Provider, dagger.internal.Provider
    public BottomNavigationInteractor get() {
        // When the provider is the component's GetNoticeRepositoryProvider, a null repository
        // throws NullPointerException here before any interactor is built.
        NoticeRepository repository = this.noticeRepositoryProvider.get();
        return new BottomNavigationInteractorImpl(repository);
    }
}
