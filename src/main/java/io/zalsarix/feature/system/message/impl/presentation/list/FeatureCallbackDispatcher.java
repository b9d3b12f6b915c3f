/*
 * Builds Android ViewModels and small Kotlin callbacks from one Function1 type, with the integer
 * id chosen at construction deciding what each invoke call does. For most ids up to 15, the input
 * is the CreationExtras a ViewModelProvider factory receives. The body takes the Application from
 * it, reads each dependency from the feature container that the application context must
 * implement, and passes them to a ViewModel constructor. Id 16 turns a string map into a
 * SystemMessage, and id 8 logs a failure. The remaining ids cast the input to the type the caller
 * supplies and return Unit. The instance keeps no state besides the id, so one instance may be
 * called any number of times.
 */
package io.zalsarix.feature.system.message.impl.presentation.list;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.system.message.api.di.SystemMessageFeatureApi;
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin;
import io.zalsarix.feature.system.message.impl.di.inner.SystemMessageInnerApi;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi;
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl;
import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableViewModel;
import io.zalsarix.feature.user.api.di.UserFeatureApi;
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin;
import io.zalsarix.feature.user.impl.di.inner.UserInnerApi;
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractor;
import io.zalsarix.feature.user.impl.domain.UserInteractor;
import io.zalsarix.feature.user.impl.domain.WelcomeInteractor;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity;
import io.zalsarix.feature.user.impl.presentation.activation.ActivationViewModel;
import io.zalsarix.feature.user.impl.presentation.login.SignInViewModel;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpViewModel;
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeViewModel;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.BaseActivityViewModel;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.models.BottomScreenRoute;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$CheckBoxComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$NavigationBarComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$NavigationBarComponentRestyleKt;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$RadioButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$SliderComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ComposableSingletons$SwitchComponentKt;
import io.zalsarix.lib.entity.models.parcelable.SystemMessage;
import io.zalsarix.lib.entity.models.parcelable.SystemMessageCategory;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Shared Function1 bodies for several features; the id chosen at construction selects which body runs.
 */
public final class FeatureCallbackDispatcher implements Function1 {
    /**
     * Fixed for the life of the instance and read on every invoke; any value outside 0..28,
     * including negatives, falls through to the default branch.
     */
    public final int id;

    /**
     * Stores the selector unchecked, so the caller must pick the id whose expected input type
     * matches the values this function will later receive.
     */
    public FeatureCallbackDispatcher(int value) {
        this.id = value;
    }

    /**
     * Returns a new ViewModel, a SystemMessage or Unit.INSTANCE depending on the id. Each branch
     * casts input unconditionally, so a value of the wrong type, or null for branches that unbox
     * it, throws ClassCastException or NullPointerException instead of returning.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Each case is self-contained and returns; no branch falls through into the next, and the
        // default branch also returns.
        switch (this.id) {
            case 0: {
                // ViewModel factory branches expect the CreationExtras passed to a
                // ViewModelProvider factory; the Application must be present under APPLICATION_KEY
                // or the later calls on context fail.
                CreationExtras extras = (CreationExtras) input;
                SystemMessageListViewModel.Companion companion = SystemMessageListViewModel.Companion;
                // The Application from the extras becomes the Context used for every lookup in
                // this branch, so it is read once instead of per dependency.
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                // Resolves the analytics plugin through FeatureUtils.getFeatureChecked, with the
                // public feature type and the inner type passed together; only the inner type
                // exposes analyticsPlugin.
                SystemMessageAnalyticsPlugin analyticsPlugin = FeatureUtils.getFeatureChecked(context, SystemMessageFeatureApi.class, SystemMessageInnerApi.class).analyticsPlugin();
                // getApplicationContext must return an object implementing FeatureContainer,
                // otherwise this cast throws ClassCastException before any ViewModel is built.
                NoticeRepository noticeRepository = ((FeatureContainer) context.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getNoticeRepository();
                RxSchedulersProvider rxSchedulersProvider = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                // Arguments are positional, so their order here has to match the
                // SystemMessageListViewModel constructor: plugin, notice repository, schedulers.
                return new SystemMessageListViewModel(analyticsPlugin, noticeRepository, rxSchedulersProvider);
            }
            case 1: {
                CreationExtras extras = (CreationExtras) input;
                CreationExtras.Key<Application> key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                // This branch re-reads the Application from the extras for each dependency instead
                // of holding it in a local; every read uses the same key, so the three lookups
                // resolve against the same container.
                BrokerRepository brokerRepository = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
                RxSchedulersProvider rxSchedulersProvider2 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                TokenStorage tokenStorage = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(TokenApi.class).getTokenStorage();
                // No SavedStateHandle is created here, so this ViewModel receives only the broker
                // repository, schedulers and token storage.
                return new TwoFADisableGAViewModel(brokerRepository, rxSchedulersProvider2, tokenStorage);
            }
            case 2: {
                CreationExtras extras = (CreationExtras) input;
                TwoFaSettingsConfirmationViewModel.Companion companion3 = TwoFaSettingsConfirmationViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                // The two-factor interactor comes from the inner two-factor API via
                // getFeatureChecked; ids 2, 3, 5 and 6 obtain it the same way, each call asking
                // the container again.
                TwoFaInteractorImpl twoFaInteractor = FeatureUtils.getFeatureChecked(context, TwoFAFeatureApi.class, TwoFaInnerApi.class).provideInteractor();
                RxSchedulersProvider rxSchedulersProvider3 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                return new TwoFaSettingsConfirmationViewModel(twoFaInteractor, rxSchedulersProvider3);
            }
            case 3: {
                CreationExtras extras = (CreationExtras) input;
                TwoFaGoogleViewModel.Companion companion4 = TwoFaGoogleViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                TwoFaInteractorImpl twoFaInteractor2 = FeatureUtils.getFeatureChecked(context, TwoFAFeatureApi.class, TwoFaInnerApi.class).provideInteractor();
                RxSchedulersProvider rxSchedulersProvider4 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                // SavedStateHandleSupport.createSavedStateHandle reads the saved-state entries
                // carried by the extras, so the factory must be invoked by a ViewModelProvider
                // that supplies them.
                SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
                return new TwoFaGoogleViewModel(twoFaInteractor2, rxSchedulersProvider4, savedStateHandle);
            }
            // Callback for a TwoFASettings value: the cast rejects any other type, and the branch
            // returns Unit.INSTANCE as a Kotlin Unit-returning lambda must.
            case 4: {
                TwoFASettings settings = (TwoFASettings) input;
                TwoFaGoogleViewModel.Companion companion5 = TwoFaGoogleViewModel.Companion;
                return Unit.INSTANCE;
            }
            // Same dependency pair as id 2 (interactor plus schedulers) but a different ViewModel,
            // and no saved state.
            case 5: {
                CreationExtras extras = (CreationExtras) input;
                MainTwoFaViewModel.Companion companion6 = MainTwoFaViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                TwoFaInteractorImpl twoFaInteractor3 = FeatureUtils.getFeatureChecked(context, TwoFAFeatureApi.class, TwoFaInnerApi.class).provideInteractor();
                RxSchedulersProvider rxSchedulersProvider5 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                return new MainTwoFaViewModel(twoFaInteractor3, rxSchedulersProvider5);
            }
            // Like id 3, this branch adds a SavedStateHandle built from the same extras as a third
            // constructor argument.
            case 6: {
                CreationExtras extras = (CreationExtras) input;
                TwoFaPhoneDisableViewModel.Companion companion7 = TwoFaPhoneDisableViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                TwoFaInteractorImpl twoFaInteractor4 = FeatureUtils.getFeatureChecked(context, TwoFAFeatureApi.class, TwoFaInnerApi.class).provideInteractor();
                RxSchedulersProvider rxSchedulersProvider6 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                SavedStateHandle savedStateHandle2 = SavedStateHandleSupport.createSavedStateHandle(extras);
                return new TwoFaPhoneDisableViewModel(twoFaInteractor4, rxSchedulersProvider6, savedStateHandle2);
            }
            // Mirrors id 4 for a different screen: it requires a TwoFASettings input and produces
            // Unit.INSTANCE.
            case 7: {
                TwoFASettings settings = (TwoFASettings) input;
                TwoFaPhoneDisableViewModel.Companion companion8 = TwoFaPhoneDisableViewModel.Companion;
                return Unit.INSTANCE;
            }
            // Error callback: the Throwable is cast but not passed to the logging calls, so its
            // message and stack trace are not part of what is logged here.
            case 8: {
                Throwable error = (Throwable) input;
                Timber.Forest forest = Timber.Forest;
                // Calls are made on the shared Timber.Forest object: first k with a fixed string,
                // then f with a fixed failure text, in that order.
                forest.k("sys_901");
                forest.f("sendPreloginFinish FAIL");
                return Unit.INSTANCE;
            }
            // Takes a Boolean result and returns Unit.INSTANCE; a null input fails the cast only
            // if it is not a Boolean, since casting null to Boolean succeeds here because nothing
            // unboxes it.
            case 9: {
                Boolean result = (Boolean) input;
                ActivationActivity.Companion companion9 = ActivationActivity.Companion;
                return Unit.INSTANCE;
            }
            case 10: {
                CreationExtras extras = (CreationExtras) input;
                ActivationViewModel.Companion companion10 = ActivationViewModel.Companion;
                CreationExtras.Key<Application> key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                // getFeatureChecked receives the Application straight from the extras; the
                // returned inner user API supplies the analytics plugin and user interactor used
                // later in this branch.
                UserInnerApi userInnerApi = FeatureUtils.getFeatureChecked(extras.get(key), UserFeatureApi.class, UserInnerApi.class);
                AppsFlyerUIDProvider appsFlyerUIDProvider = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(AnalyticsFeatureApi.class).getAppsFlyerUIDProvider();
                BrokerRepository brokerRepository2 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
                DispatchersProvider dispatchersProvider = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider();
                PreferencesContainer preferencesContainer = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesContainer();
                RxSchedulersProvider rxSchedulersProvider7 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                // The handle is built before the remaining lookups, but every lookup is
                // independent, so only the constructor argument order below matters.
                SavedStateHandle savedStateHandle3 = SavedStateHandleSupport.createSavedStateHandle(extras);
                SessionInteractor sessionInteractor = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(SessionFeatureApi.class).getSessionInteractor();
                SupportInteractor supportInteractor = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(SupportFeatureApi.class).getSupportInteractor();
                TokenStorage tokenStorage2 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(TokenApi.class).getTokenStorage();
                UserAnalyticsPlugin userAnalyticsPlugin = userInnerApi.analyticsPlugin();
                UserInteractor userInteractor = userInnerApi.userInteractor();
                // Eleven dependencies are passed positionally in the constructor's order, not in
                // the order they were fetched; adding or reordering one requires changing both the
                // lookups and this call.
                return new ActivationViewModel(appsFlyerUIDProvider, brokerRepository2, dispatchersProvider, preferencesContainer, rxSchedulersProvider7, savedStateHandle3, sessionInteractor, supportInteractor, tokenStorage2, userAnalyticsPlugin, userInteractor);
            }
            // Sign-in factory: the authentication interactor, analytics plugin and user interactor
            // all come from one inner user API instance.
            case 11: {
                CreationExtras extras = (CreationExtras) input;
                SignInViewModel.Companion companion11 = SignInViewModel.Companion;
                CreationExtras.Key<Application> key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                UserInnerApi userInnerApi2 = FeatureUtils.getFeatureChecked(extras.get(key), UserFeatureApi.class, UserInnerApi.class);
                AuthenticationInteractor authenticationInteractor = userInnerApi2.authenticationInteractor();
                DispatchersProvider dispatchersProvider2 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider();
                PreferencesContainer preferencesContainer2 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesContainer();
                RxSchedulersProvider rxSchedulersProvider8 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                SavedStateHandle savedStateHandle4 = SavedStateHandleSupport.createSavedStateHandle(extras);
                UserAnalyticsPlugin userAnalyticsPlugin2 = userInnerApi2.analyticsPlugin();
                UserInteractor userInteractor2 = userInnerApi2.userInteractor();
                // The broker repository is fetched last yet passed as the second constructor
                // argument, which shows that fetch order and argument order are separate concerns.
                BrokerRepository brokerRepository3 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
                return new SignInViewModel(authenticationInteractor, brokerRepository3, dispatchersProvider2, preferencesContainer2, rxSchedulersProvider8, savedStateHandle4, userAnalyticsPlugin2, userInteractor2);
            }
            // Needs only the broker repository, schedulers and saved state, so it skips the inner
            // user API entirely.
            case 12: {
                CreationExtras extras = (CreationExtras) input;
                RecoveryPasswordViewModel.Companion companion12 = RecoveryPasswordViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                BrokerRepository brokerRepository4 = ((FeatureContainer) context.getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
                RxSchedulersProvider rxSchedulersProvider9 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                SavedStateHandle savedStateHandle5 = SavedStateHandleSupport.createSavedStateHandle(extras);
                return new RecoveryPasswordViewModel(brokerRepository4, rxSchedulersProvider9, savedStateHandle5);
            }
            // The ViewModel built here takes three arguments: authentication interactor,
            // schedulers and analytics plugin, all but schedulers from the inner user API.
            case 13: {
                CreationExtras extras = (CreationExtras) input;
                SignUpViewModel.Companion companion13 = SignUpViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                UserInnerApi userInnerApi3 = FeatureUtils.getFeatureChecked(context, UserFeatureApi.class, UserInnerApi.class);
                AuthenticationInteractor authenticationInteractor2 = userInnerApi3.authenticationInteractor();
                RxSchedulersProvider rxSchedulersProvider10 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                UserAnalyticsPlugin userAnalyticsPlugin3 = userInnerApi3.analyticsPlugin();
                SavedStateHandleSupport.createSavedStateHandle(extras);
                return new SignUpViewModel(authenticationInteractor2, rxSchedulersProvider10, userAnalyticsPlugin3);
            }
            // Resolves the inner user API only for its analytics plugin; the other five
            // dependencies come directly from the feature container.
            case 14: {
                CreationExtras extras = (CreationExtras) input;
                ResetPasswordViewModel.Companion companion14 = ResetPasswordViewModel.Companion;
                CreationExtras.Key<Application> key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                UserInnerApi userInnerApi4 = FeatureUtils.getFeatureChecked(extras.get(key), UserFeatureApi.class, UserInnerApi.class);
                BrokerRepository brokerRepository5 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(RemoteServiceFeatureApi.class).getBrokerRepository();
                PreferencesContainer preferencesContainer3 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesContainer();
                RxSchedulersProvider rxSchedulersProvider11 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                SavedStateHandle savedStateHandle7 = SavedStateHandleSupport.createSavedStateHandle(extras);
                TokenStorage tokenStorage3 = ((FeatureContainer) ((Context) extras.get(key)).getApplicationContext()).getFeature(TokenApi.class).getTokenStorage();
                UserAnalyticsPlugin userAnalyticsPlugin4 = userInnerApi4.analyticsPlugin();
                return new ResetPasswordViewModel(brokerRepository5, preferencesContainer3, rxSchedulersProvider11, savedStateHandle7, tokenStorage3, userAnalyticsPlugin4);
            }
            // The welcome factory combines container-level preferences, session and support
            // objects with the user and welcome interactors from the inner user API.
            case 15: {
                CreationExtras extras = (CreationExtras) input;
                WelcomeViewModel.Companion companion15 = WelcomeViewModel.Companion;
                Context context = (Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                UserInnerApi userInnerApi5 = FeatureUtils.getFeatureChecked(context, UserFeatureApi.class, UserInnerApi.class);
                PreferencesContainer preferencesContainer4 = ((FeatureContainer) context.getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesContainer();
                RxSchedulersProvider rxSchedulersProvider12 = ((FeatureContainer) context.getApplicationContext()).getFeature(ReactiveApi.class).getRxSchedulersProvider();
                SavedStateHandle savedStateHandle8 = SavedStateHandleSupport.createSavedStateHandle(extras);
                SessionInteractor sessionInteractor2 = ((FeatureContainer) context.getApplicationContext()).getFeature(SessionFeatureApi.class).getSessionInteractor();
                SupportInteractor supportInteractor2 = ((FeatureContainer) context.getApplicationContext()).getFeature(SupportFeatureApi.class).getSupportInteractor();
                UserInteractor userInteractor3 = userInnerApi5.userInteractor();
                WelcomeInteractor welcomeInteractor = userInnerApi5.welcomeInteractor();
                return new WelcomeViewModel(preferencesContainer4, rxSchedulersProvider12, savedStateHandle8, sessionInteractor2, supportInteractor2, userInteractor3, welcomeInteractor);
            }
            // Builds a SystemMessage from a raw Map of strings, for example one carried by a push
            // payload; each value must be a String or absent, since a value of another type fails
            // the cast.
            case 16: {
                Map data = (Map) input;
                BaseActivityViewModel.Companion companion16 = BaseActivityViewModel.Companion;
                // Keys are exact lowercase strings; a missing key and a key mapped to null are
                // treated the same way.
                String guidValue = (String) data.get("guid");
                // Null becomes the empty string so the SystemMessage never receives null text
                // fields; for a map holding only guid "g1" and text "hi", title, category id and
                // category title all end up as "".
                String guid = guidValue == null ? "" : guidValue;
                String textValue = (String) data.get("text");
                String text = textValue == null ? "" : textValue;
                // The timestamp is the device clock in epoch milliseconds at the moment of
                // conversion, not a value read from the map, so converting the same map twice
                // gives two different timestamps.
                long timestamp = System.currentTimeMillis();
                String titleValue = (String) data.get("title");
                String title = titleValue == null ? "" : titleValue;
                String categoryIdValue = (String) data.get("category_id");
                String categoryId = categoryIdValue == null ? "" : categoryIdValue;
                String categoryTitleValue = (String) data.get("category_title");
                // The test is inverted compared with the other fields, but the result is the same:
                // a null category title becomes the empty string.
                String categoryTitle = categoryTitleValue != null ? categoryTitleValue : "";
                SystemMessageCategory category = new SystemMessageCategory(categoryId, categoryTitle);
                // Every converted message gets the literal status "NEW" in the fourth position,
                // whatever the map contains.
                return new SystemMessage(guid, text, timestamp, "NEW", title, category);
            }
            // Accepts an Action from the design system and returns Unit.INSTANCE; an input of any
            // other type throws ClassCastException.
            case 17: {
                Action action = (Action) input;
                return Unit.INSTANCE;
            }
            // booleanValue unboxes the input, so a null Boolean throws NullPointerException here,
            // as it does for ids 19, 22, 23, 27, 28 and the default.
            case 18: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$CheckBoxComponentKt.a;
                return Unit.INSTANCE;
            }
            case 19: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$CheckBoxComponentKt.a;
                return Unit.INSTANCE;
            }
            // Ids 20 and 21 take a BottomScreenRoute and differ only in which ComposableSingletons
            // class they read; the value read is stored in a local and the branch returns
            // Unit.INSTANCE.
            case 20: {
                BottomScreenRoute route = (BottomScreenRoute) input;
                int composeSingletons = ComposableSingletons$NavigationBarComponentKt.a;
                return Unit.INSTANCE;
            }
            case 21: {
                BottomScreenRoute route = (BottomScreenRoute) input;
                int composeSingletons = ComposableSingletons$NavigationBarComponentRestyleKt.a;
                return Unit.INSTANCE;
            }
            case 22: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$RadioButtonComponentKt.a;
                return Unit.INSTANCE;
            }
            case 23: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$RadioButtonComponentKt.a;
                return Unit.INSTANCE;
            }
            // Ids 24 to 26 expect a Float; unboxing throws NullPointerException for null and
            // ClassCastException for a Double or other number type.
            case 24: {
                ((Float) input).floatValue();
                int composeSingletons = ComposableSingletons$SliderComponentKt.a;
                return Unit.INSTANCE;
            }
            case 25: {
                ((Float) input).floatValue();
                int composeSingletons = ComposableSingletons$SliderComponentKt.a;
                return Unit.INSTANCE;
            }
            case 26: {
                ((Float) input).floatValue();
                int composeSingletons = ComposableSingletons$SliderComponentKt.a;
                return Unit.INSTANCE;
            }
            // Ids 27, 28 and every unmatched id share this shape: unbox a Boolean, read the switch
            // component singleton class and return Unit.INSTANCE.
            case 27: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$SwitchComponentKt.a;
                return Unit.INSTANCE;
            }
            case 28: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$SwitchComponentKt.a;
                return Unit.INSTANCE;
            }
            // Catches every id not listed above, so a mistyped id silently behaves like the switch
            // callbacks and fails only if its input is not a Boolean.
            default: {
                ((Boolean) input).booleanValue();
                int composeSingletons = ComposableSingletons$SwitchComponentKt.a;
                return Unit.INSTANCE;
            }
        }
    }
}
