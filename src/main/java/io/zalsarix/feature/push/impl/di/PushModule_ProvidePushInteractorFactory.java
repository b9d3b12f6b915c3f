/*
 * Builds the push interactor from five providers. The application details supply the version code,
 * while the repository, schedulers, token storage and preferences go into the payload handlers.
 * The version code, handlers and repository are then passed to PushInteractorImpl. Each get()
 * makes new handlers and a new interactor, so single-instance behavior comes only from the
 * holder's DoubleCheck wrapper.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.push.api.domain.PushInteractor;
import io.zalsarix.feature.push.impl.domain.PushInteractorImpl;
import io.zalsarix.feature.push.impl.domain.PushRepository;
import io.zalsarix.feature.push.impl.payload.handler.api.PushPayloadHandler;
import io.zalsarix.feature.push.impl.payload.handler.impl.CampaignPushPayloadHandler;
import io.zalsarix.feature.push.impl.payload.handler.impl.ElteNixPushPayloadHandler;
import io.zalsarix.feature.push.impl.payload.handler.impl.UpdatePushPayloadHandler;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.lib.entity.models.ApplicationDetails;

import java.util.Arrays;
import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushModule_ProvidePushInteractorFactory implements Factory<PushInteractor> {
  public final Provider<PushRepository> repositoryProvider;

  // Raw instance factory; get() casts its value to ApplicationDetails, failing with
  // ClassCastException on any other type.
  public final InstanceFactory applicationDetailsProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public PushModule_ProvidePushInteractorFactory(Provider<PushRepository> repositoryProvider,
      InstanceFactory applicationDetailsProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationDetailsProvider = applicationDetailsProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public PushInteractor get() {
    // The repository is read once and passed to both the campaign handler and the interactor, so
    // they share the same instance for this call.
    PushRepository repository = repositoryProvider.get();
    ApplicationDetails applicationDetails = (ApplicationDetails) applicationDetailsProvider.get();
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    RxSchedulersProvider schedulers = rxSchedulersProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    // Read once into an int; the interactor keeps this number, not the details object.
    int versionCode = applicationDetails.getVersionCode();
    // Handler order is campaign, ElteNix, update. The list is fixed-size: add or remove on it
    // throws UnsupportedOperationException.
    List<PushPayloadHandler> handlers = Arrays.asList(new PushPayloadHandler[]{
        new CampaignPushPayloadHandler(repository, schedulers, tokenStorage),
        new ElteNixPushPayloadHandler(preferencesContainer),
        new UpdatePushPayloadHandler()});
    // Three handlers are passed, each built with only the dependencies it takes: the campaign one
    // gets repository, schedulers and token storage, the ElteNix one only preferences, the update
    // one nothing.
    return new PushInteractorImpl(versionCode, handlers, repository);
  }
}
