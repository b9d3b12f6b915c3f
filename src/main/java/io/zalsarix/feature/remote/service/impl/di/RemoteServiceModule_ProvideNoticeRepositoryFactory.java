/*
 * Builds a NoticeRepositoryImpl from a notice API and the shared request repeater. Both are
 * resolved from their providers on each call.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.repeater.RequestRepeater;
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository;
import io.zalsarix.feature.remote.service.impl.data.NoticeRepositoryImpl;
import io.zalsarix.feature.remote.service.impl.data.remote.NoticeRemoteApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteServiceModule_ProvideNoticeRepositoryFactory implements Factory<NoticeRepository> {
    public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

    public final Provider<RequestRepeater> requestRepeaterProvider;

    public RemoteServiceModule_ProvideNoticeRepositoryFactory(
            Provider<RemoteApiCreator> remoteApiCreatorProvider,
            Provider<RequestRepeater> requestRepeaterProvider) {
        this.remoteApiCreatorProvider = remoteApiCreatorProvider;
        this.requestRepeaterProvider = requestRepeaterProvider;
    }

    @Override
    public final NoticeRepository get() {
        // Both providers are read on every get. In the holder's wiring they are NetworkApi
        // adapters that fetch afresh each time.
        RemoteApiCreator remoteApiCreator = remoteApiCreatorProvider.get();
        RequestRepeater requestRepeater = requestRepeaterProvider.get();
        // The cast throws ClassCastException if the creator returns something other than a
        // NoticeRemoteApi.
        NoticeRemoteApi noticeApi = (NoticeRemoteApi) remoteApiCreator.createNoticeRemoteApi();
        // The repository gets the same repeater instance that NetworkApi returned for this call.
        return new NoticeRepositoryImpl(noticeApi, requestRepeater);
    }
}
