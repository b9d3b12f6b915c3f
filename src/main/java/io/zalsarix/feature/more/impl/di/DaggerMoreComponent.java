/*
 * Builds the More feature's object graph from six upstream inputs and hands its services out
 * through the MoreComponent getters. The MoreComponentImpl constructor wires the provider chains
 * once. Adapters pull the analytics gateway, dispatchers, broker repository and session interactor
 * from the upstream feature APIs, and module factories turn them into the feature's own objects.
 * Most getters go through DoubleCheck wrappers, so a component builds each object on first use and
 * returns that same object afterwards. getAffiliateInteractor is the exception and builds a new
 * object on every call. A null from an upstream API surfaces as a NullPointerException from
 * Preconditions the first time that dependency is requested.
 */
package io.zalsarix.feature.more.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.more.api.launcher.MoreFeatureLauncher;
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPlugin;
import io.zalsarix.feature.more.impl.data.change.password.delegate.ChangePasswordWorkerDelegate;
import io.zalsarix.feature.more.impl.di.inner.MoreInnerModule_ProvideChangePasswordRepositoryFactory;
import io.zalsarix.feature.more.impl.di.inner.MoreInnerModule_ProvideChangePasswordWorkerDelegateFactory;
import io.zalsarix.feature.more.impl.di.inner.MoreInnerModule_ProvideCountDownTimerProducerFactory;
import io.zalsarix.feature.more.impl.di.inner.MoreInnerModule_ProvideMoreInteractorFactory;
import io.zalsarix.feature.more.impl.domain.AffiliateInteractorImpl;
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository;
import io.zalsarix.feature.more.impl.domain.main.MoreInteractor;
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.lib.android.WorkManagerProvider;

@DaggerGenerated
public final class DaggerMoreComponent {
  public static final class Factory implements MoreComponent.Factory {}

  /**
   * Holds the wired providers for one component. Caching is scoped to this instance's DoubleCheck
   * wrappers, so a second MoreComponentImpl runs the factories again for its own objects.
   */
  public static final class MoreComponentImpl implements MoreComponent {
    /**
     * Kept together with remoteServiceFeatureApi so that getAffiliateInteractor can read its
     * dependencies straight from the upstream APIs on each call instead of through a cached
     * provider.
     */
    public final ReactiveApi reactiveApi;

    public final RemoteServiceFeatureApi remoteServiceFeatureApi;

    public final Provider<MoreFeatureLauncher> provideMoreFeatureLauncherProvider;

    public final Provider<ChangePasswordRepository> provideChangePasswordRepositoryProvider;

    public final Provider<CountDownTimerProducer> provideCountDownTimerProducerProvider;

    /**
     * The Get*Provider adapters stored in these fields do not cache, so each get() asks the
     * upstream API again. Only the DoubleCheck wrappers that consume the adapters remember a
     * result.
     */
    public final Provider<AnalyticsGateway> getAnalyticsGatewayProvider;

    public final Provider<MoreAnalyticsPlugin> provideMoreAnalyticsPluginProvider;

    public final Provider<DispatchersProvider> getDispatchersProviderProvider;

    public final Provider<BrokerRepository> getBrokerRepositoryProvider;

    public final Provider<SessionInteractor> getSessionInteractorProvider;

    public final Provider<ChangePasswordWorkerDelegate> provideChangePasswordWorkerDelegateProvider;

    public final Provider<MoreInteractor> provideMoreInteractorProvider;

    /**
     * Assignment order matters because each factory stores the provider reference it receives. For
     * example, building the analytics plugin provider before getAnalyticsGatewayProvider is
     * assigned would capture null and fail on first use. No upstream API method is called here;
     * lookups wait until a getter first pulls a provider.
     */
    public MoreComponentImpl(AnalyticsFeatureApi analyticsFeatureApi,
        CoroutinesApi coroutinesApi, ReactiveApi reactiveApi,
        RemoteServiceFeatureApi remoteServiceFeatureApi, SessionFeatureApi sessionFeatureApi,
        WorkManagerProvider workProvider) {
      this.reactiveApi = reactiveApi;
      this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      // The launcher factory is one shared instance, but the DoubleCheck wrapper still caches the
      // launcher separately for each component.
      this.provideMoreFeatureLauncherProvider = DoubleCheck.provider(MoreModule_ProvideMoreFeatureLauncherFactory.InstanceHolder.INSTANCE);
      this.getAnalyticsGatewayProvider = new GetAnalyticsGatewayProvider(analyticsFeatureApi);
      this.provideMoreAnalyticsPluginProvider = DoubleCheck.provider(new MoreModule_ProvideMoreAnalyticsPluginFactory(getAnalyticsGatewayProvider));
      // workProvider is already an object, so it is wrapped to fit the factory's provider-shaped
      // parameter. get() on the wrapper returns workProvider itself.
      InstanceFactory workProviderFactory = (InstanceFactory) InstanceFactory.create(workProvider);
      this.provideChangePasswordRepositoryProvider = DoubleCheck.provider(new MoreInnerModule_ProvideChangePasswordRepositoryFactory(workProviderFactory));
      this.provideCountDownTimerProducerProvider = DoubleCheck.provider(MoreInnerModule_ProvideCountDownTimerProducerFactory.create());
      this.getDispatchersProviderProvider = new GetDispatchersProviderProvider(coroutinesApi);
      this.getBrokerRepositoryProvider = new GetBrokerRepositoryProvider(remoteServiceFeatureApi);
      this.getSessionInteractorProvider = new GetSessionInteractorProvider(sessionFeatureApi);
      // The broker and session adapters are shared with the interactor provider below. Because the
      // adapters do not cache, the delegate and the interactor each make their own upstream call,
      // and whether they receive the same objects depends on those APIs.
      this.provideChangePasswordWorkerDelegateProvider = DoubleCheck.provider(new MoreInnerModule_ProvideChangePasswordWorkerDelegateFactory(getDispatchersProviderProvider, getBrokerRepositoryProvider, getSessionInteractorProvider));
      this.provideMoreInteractorProvider = DoubleCheck.provider(new MoreInnerModule_ProvideMoreInteractorFactory(getBrokerRepositoryProvider, getSessionInteractorProvider));
    }

    /**
     * The first call builds the launcher through the wrapped factory, and later calls return the
     * cached launcher. The other DoubleCheck-backed getters below follow the same pattern.
     */
    @Override
    public final MoreFeatureLauncher getMoreFeatureLauncher() {
      return provideMoreFeatureLauncherProvider.get();
    }

    @Override
    public final ChangePasswordRepository getChangePasswordRepository() {
      return provideChangePasswordRepositoryProvider.get();
    }

    @Override
    public final CountDownTimerProducer getCountDownTimerProducer() {
      return provideCountDownTimerProducerProvider.get();
    }

    @Override
    public final MoreAnalyticsPlugin getMoreAnalyticsPlugin() {
      return provideMoreAnalyticsPluginProvider.get();
    }

    @Override
    public final ChangePasswordWorkerDelegate getChangePasswordWorkerDelegate() {
      return provideChangePasswordWorkerDelegateProvider.get();
    }

    @Override
    public final MoreInteractor getMoreInteractor() {
      return provideMoreInteractorProvider.get();
    }

    /**
     * Unlike the other getters, this one is not cached. Every call reads the schedulers provider
     * and broker repository from the upstream APIs and builds a new AffiliateInteractorImpl, so a
     * caller that needs a single instance must keep it.
     */
    @Override
    public final AffiliateInteractorImpl getAffiliateInteractor() {
      RxSchedulersProvider schedulersProvider = reactiveApi.getRxSchedulersProvider();
      // Throws NullPointerException if the upstream API returned null, so a missing dependency
      // fails here rather than later inside the interactor.
      Preconditions.checkNotNullFromComponent(schedulersProvider);
      BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
      Preconditions.checkNotNullFromComponent(brokerRepository);
      return new AffiliateInteractorImpl(brokerRepository, schedulersProvider);
    }

    /**
     * Adapts CoroutinesApi to the Provider shape the module factories expect. The raw Provider
     * type makes get() return Object, so storing this in the typed field is an unchecked
     * assignment.
     */
    public static final class GetDispatchersProviderProvider implements Provider {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public final Object get() {
        // The upstream API is queried on every get(). In this component, only the
        // DoubleCheck-wrapped delegate factory calls it, which happens once per component.
        DispatchersProvider dispatchersProvider = coroutinesApi.getDispatchersProvider();
        Preconditions.checkNotNullFromComponent(dispatchersProvider);
        return dispatchersProvider;
      }
    }

    /**
     * Feeds both the worker-delegate factory and the interactor factory, so it can be called up to
     * twice per component.
     */
    public static final class GetBrokerRepositoryProvider implements Provider {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public final Object get() {
        BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
        Preconditions.checkNotNullFromComponent(brokerRepository);
        return brokerRepository;
      }
    }

    /**
     * Same shape as the broker adapter: each get() asks SessionFeatureApi again and null-checks
     * the result.
     */
    public static final class GetSessionInteractorProvider implements Provider {
      public final SessionFeatureApi sessionFeatureApi;

      public GetSessionInteractorProvider(SessionFeatureApi sessionFeatureApi) {
        this.sessionFeatureApi = sessionFeatureApi;
      }

      @Override
      public final Object get() {
        SessionInteractor sessionInteractor = sessionFeatureApi.getSessionInteractor();
        Preconditions.checkNotNullFromComponent(sessionInteractor);
        return sessionInteractor;
      }
    }

    /**
     * Used only by the analytics plugin factory, which sits behind DoubleCheck, so the gateway is
     * normally fetched once per component.
     */
    public static final class GetAnalyticsGatewayProvider implements Provider {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public final Object get() {
        AnalyticsGateway analyticsGateway = analyticsFeatureApi.getAnalyticsGateway();
        Preconditions.checkNotNullFromComponent(analyticsGateway);
        return analyticsGateway;
      }
    }
  }
}
