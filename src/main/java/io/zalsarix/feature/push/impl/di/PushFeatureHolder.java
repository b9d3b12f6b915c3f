/*
 * Builds the push feature on request. It reads six upstream features from the container and checks
 * them and the injected application details for null. It then creates a component and wires its
 * providers in dependency order. Adapters pass lookups through to other features, while every
 * object built by a push factory is wrapped in DoubleCheck, so it is created at most once per
 * component. The returned component backs the push API getters.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.impl.di.inner.PushInnerModule_ProvidePushRepositoryFactory;
import io.zalsarix.feature.push.impl.di.inner.PushInnerModule_ProvidePushToDeeplinkFactory;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

import java.util.Objects;

import javax.inject.Inject;

public class PushFeatureHolder extends BaseFeatureHolder {

  @Override
  public Object create() {
    new DaggerPushComponent.Factory();
    CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
    DeeplinkApi deeplinkApi = container.getFeature(DeeplinkApi.class);
    NetworkApi networkApi = container.getFeature(NetworkApi.class);
    PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
    ReactiveApi reactive = container.getFeature(ReactiveApi.class);
    TokenApi tokenApi = container.getFeature(TokenApi.class);
    // Application details come from the constructor, not the container, and are checked along with
    // the six features.
    ApplicationDetails applicationDetails = this.applicationDetails;
    Objects.requireNonNull(applicationDetails);
    // Any missing feature fails here with NullPointerException, before the component exists.
    Objects.requireNonNull(coroutinesApi);
    Objects.requireNonNull(deeplinkApi);
    Objects.requireNonNull(networkApi);
    Objects.requireNonNull(preferencesApi);
    Objects.requireNonNull(reactive);
    Objects.requireNonNull(tokenApi);

    // The component's providers are wired here directly.
    DaggerPushComponent.PushComponentImpl component = new DaggerPushComponent.PushComponentImpl();
    // The launcher factory has no inputs, so one shared factory instance serves every component;
    // DoubleCheck still gives each component its own single launcher.
    component.pushFeatureLauncherProvider = DoubleCheck.provider(PushModule_ProvidePushFeatureLauncherFactory.InstanceHolder.INSTANCE);
    component.remoteApiCreatorProvider = new DaggerPushComponent.PushComponentImpl.GetRemoteApiCreatorProvider(networkApi);
    // Assigned after the remote API creator because the factory receives the field's current
    // value; swapping the two lines would pass null.
    component.pushRepositoryProvider = DoubleCheck.provider(new PushInnerModule_ProvidePushRepositoryFactory(component.remoteApiCreatorProvider));
    // Wraps the fixed application details as a provider so the interactor factory can read the
    // version code from it.
    InstanceFactory applicationDetailsFactory = (InstanceFactory) InstanceFactory.create(applicationDetails);
    component.preferencesContainerProvider = new DaggerPushComponent.PushComponentImpl.GetPreferencesContainerProvider(preferencesApi);
    component.rxSchedulersProviderProvider = new DaggerPushComponent.PushComponentImpl.GetRxSchedulersProviderProvider(reactive);
    component.tokenStorageProvider = new DaggerPushComponent.PushComponentImpl.GetTokenStorageProvider(tokenApi);
    // All five inputs are assigned above; the repository provider passed here is the same one the
    // token storage factory gets below.
    component.pushInteractorProvider = DoubleCheck.provider(new PushModule_ProvidePushInteractorFactory(component.pushRepositoryProvider, applicationDetailsFactory, component.preferencesContainerProvider, component.rxSchedulersProviderProvider, component.tokenStorageProvider));
    component.dispatchersProviderProvider = new DaggerPushComponent.PushComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
    // Built from the same preferences, repository and token storage providers as the interactor,
    // plus the coroutine dispatchers assigned just above.
    component.pushTokenStorageProvider = DoubleCheck.provider(new PushModule_ProvidePushTokenStorageFactory(component.preferencesContainerProvider, component.pushRepositoryProvider, component.tokenStorageProvider, component.dispatchersProviderProvider));
    // Both this and the token interactor below receive the one cached push token storage provider,
    // so they use the same instance.
    component.pushServiceDelegateProvider = DoubleCheck.provider(new PushModule_ProvidePushServiceDelegateFactory(component.pushTokenStorageProvider, component.pushInteractorProvider));
    component.pushTokenInteractorProvider = DoubleCheck.provider(new PushModule_ProvidePushTokenInteractorFactory(component.pushTokenStorageProvider));
    component.deeplinkCenterProvider = new DaggerPushComponent.PushComponentImpl.GetDeeplinkCenterProvider(deeplinkApi);
    // Placed after the deeplink center adapter it depends on; the launcher is created lazily on
    // first getDeeplinkLauncher() call.
    component.notificationDeeplinkLauncherProvider = DoubleCheck.provider(new PushInnerModule_ProvidePushToDeeplinkFactory(component.deeplinkCenterProvider));
    return component;
  }

  /**
   * Set once in the constructor and read by create(); a null here makes create() throw.
   */
  public final ApplicationDetails applicationDetails;

  @Inject
  public PushFeatureHolder(
          FeatureContainer container,
          ApplicationDetails applicationDetails
  ) {
    super(container);
    this.applicationDetails = applicationDetails;
  }
}
