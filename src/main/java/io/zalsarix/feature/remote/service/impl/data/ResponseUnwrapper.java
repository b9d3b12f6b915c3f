/*
 * Turns raw network and framework values into the objects the rest of the app consumes, through
 * one Kotlin Function1 whose behaviour is chosen by an int id. Most ids cast the input to a
 * ListWrapper or ObjectWrapper and return its data, some reshaping it first: the fee percent, the
 * prelogin token, two-factor settings, the active-session list, and a default for empty wallet
 * settings. Ids 2 and 7 read a ResponseBody into bytes, 27 tests a map for entries, and 28 records
 * an error. Any id outside 0 to 28 builds a SplashViewModel from CreationExtras. Every failure,
 * checked or not, leaves invoke as the original throwable.
 */
package io.zalsarix.feature.remote.service.impl.data;

import android.content.Context;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.network.api.models.ListWrapper;
import io.zalsarix.feature.network.api.models.ObjectWrapper;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.remote.service.impl.models.ActiveSessionResponse;
import io.zalsarix.feature.remote.service.impl.models.ActiveSessionsResponse;
import io.zalsarix.feature.remote.service.impl.models.FeeResponse;
import io.zalsarix.feature.remote.service.impl.models.PreloginResponse;
import io.zalsarix.feature.remote.service.impl.models.UserSettingsDto;
import io.zalsarix.feature.session.impl.domain.SessionInteractorImpl;
import io.zalsarix.feature.splash.api.di.SplashFeatureApi;
import io.zalsarix.feature.splash.impl.di.inner.SplashInnerApi;
import io.zalsarix.feature.splash.impl.presentation.splash.SplashViewModel;
import io.zalsarix.lib.analytics.Analytics;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.ActiveSession;
import io.zalsarix.lib.entity.models.ContractSigningStatus;
import io.zalsarix.lib.entity.models.DeviceType;
import io.zalsarix.lib.entity.models.ExchangeOrderCost;
import io.zalsarix.lib.entity.models.SwapLimits;
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets;
import io.zalsarix.lib.entity.models.parcelable.User;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.WalletSettings;
import io.zalsarix.lib.entity.models.parcelable.affected.AssetHistory;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList;
import io.zalsarix.lib.entity.models.parcelable.affected.WalletSettingsWrapper;
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

/**
 * Holds no state but classId, so each invoke result depends only on its argument and the chosen
 * branch.
 */
public final class ResponseUnwrapper implements Function1 {
    /**
     * Branch selector fixed at construction; it also fixes which input type invoke expects and
     * which type it returns.
     */
    public final int classId;

    /**
     * The repository argument is neither stored nor read; this constructor only selects branch 20,
     * the two-factor settings mapping.
     */
    public ResponseUnwrapper(BrokerRepositoryImpl brokerRepositoryImpl) {
        this.classId = 20;
    }

    /**
     * Any int is accepted; ids with no matching case reach the SplashViewModel factory branch.
     */
    public ResponseUnwrapper(int i) {
        this.classId = i;
    }

    /**
     * Casts the input to the type the branch needs and extracts or builds the result; an input of
     * the wrong type throws ClassCastException, which the catch below rethrows as is.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.classId) {
                case 0: {
                    ListWrapper listWrapper = (ListWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return listWrapper.getData();
                }
                case 1: {
                    ListWrapper listWrapper = (ListWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return listWrapper.getData();
                }
                case 2: {
                    ResponseBody responseBody = (ResponseBody) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    // Reads the whole body into memory; bytes() can throw IOException, which
                    // leaves through sneakyThrow without being wrapped.
                    return responseBody.bytes();
                }
                case 3: {
                    ListWrapper listWrapper = (ListWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return listWrapper.getData();
                }
                case 4: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (ContractSigningStatus) objectWrapper.getData();
                }
                case 5: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (Wallet) objectWrapper.getData();
                }
                case 6: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (AssetHistory) objectWrapper.getData();
                }
                case 7: {
                    ResponseBody responseBody = (ResponseBody) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return responseBody.bytes();
                }
                case 8: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    // Keeps only the fee percent from the FeeResponse payload; a null payload
                    // throws NullPointerException here.
                    return ((FeeResponse) objectWrapper.getData()).getFeePercent();
                }
                case 9: {
                    ListWrapper listWrapper = (ListWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return listWrapper.getData();
                }
                case 10: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    // Only the prelogin token string is kept from the response payload.
                    return ((PreloginResponse) objectWrapper.getData()).getPreloginToken();
                }
                case 11: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (User) objectWrapper.getData();
                }
                case 12: {
                    ListWrapper listWrapper = (ListWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return listWrapper.getData();
                }
                case 13: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (AssetHistory) objectWrapper.getData();
                }
                case 14: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    WalletSettings data = ((WalletSettingsWrapper) objectWrapper.getData()).getData();
                    // A missing settings payload becomes a WalletSettings over an empty map, so
                    // this branch never returns null; a null wrapper payload still throws
                    // NullPointerException one line above.
                    return data == null ? new WalletSettings(MapsKt.emptyMap()) : data;
                }
                case 15: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    Iterable<ActiveSessionResponse> activeSessionsList = ((ActiveSessionsResponse) objectWrapper.getData()).getItems();
                    // Presizes the list to the source size when it is a Collection, or to 10
                    // otherwise; item order is kept, so three sessions in give a three-element
                    // list in the same order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeSessionsList, 10));
                    for (ActiveSessionResponse activeSessionResponse : activeSessionsList) {
                        // Each item keeps its id and last activity, while its raw device type is
                        // converted through DeviceType.Factory before the ActiveSession is built.
                        arrayList.add(new ActiveSession(activeSessionResponse.getId(), DeviceType.Factory.Companion.create(activeSessionResponse.getDeviceType()), activeSessionResponse.getLastActivity()));
                    }
                    return arrayList;
                }
                case 16: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (AuthenticationResponse) objectWrapper.getData();
                }
                case 17: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (Wallet) objectWrapper.getData();
                }
                case 18: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (ExchangeOrderCost) objectWrapper.getData();
                }
                case 19: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (DashboardAssets) objectWrapper.getData();
                }
                case 20: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    UserSettingsDto userSettingsDto = (UserSettingsDto) objectWrapper.getData();
                    // Copies the four settings fields into TwoFASettings in constructor order:
                    // enabled flag, type, email, phone.
                    return new TwoFASettings(userSettingsDto.isEnabled(), userSettingsDto.getType(), userSettingsDto.getEmail(), userSettingsDto.getPhone());
                }
                case 21: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                    return (SwapLimits) objectWrapper.getData();
                }
                case 22:
                    return (Crypto) ((ObjectWrapper) obj).getData();
                case 23:
                    return ((ListWrapper) obj).getData();
                case 24:
                    return ((ListWrapper) obj).getData();
                case 25: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                    return (SystemMessageList) objectWrapper.getData();
                }
                case 26: {
                    ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                    int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                    return (SystemMessageList) objectWrapper.getData();
                }
                case 27: {
                    Map map = (Map) obj;
                    int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                    // true when the map has at least one entry, false when it is empty; a null map
                    // throws NullPointerException.
                    return Boolean.valueOf(!map.isEmpty());
                }
                case 28: {
                    Throwable error = (Throwable) obj;
                    int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                    // Wraps the error in a new Exception so the recorded entry carries this
                    // message with the original throwable as its cause; returning Unit fits a
                    // Kotlin callback that yields no value.
                    Analytics.recordError(new Exception("Не удалось отправить рекламные идентификаторы", error));
                    return Unit.INSTANCE;
                }
                // View model factory branch: the Application is read from CreationExtras under
                // APPLICATION_KEY, so the extras must come from a ViewModelProvider that set that
                // key, or the context is null.
                default: {
                    CreationExtras creationExtras = (CreationExtras) obj;
                    SplashViewModel.Companion companion = SplashViewModel.Companion;
                    CreationExtras.Key key = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
                    SplashInnerApi splashInnerApi = FeatureUtils.getFeatureChecked((Context) creationExtras.get(key), SplashFeatureApi.class, SplashInnerApi.class);
                    // The application context must implement FeatureContainer, or these casts
                    // throw ClassCastException; it supplies the dispatchers provider and
                    // preferences container, the SavedStateHandle is built from the same extras,
                    // and the interactor comes from the splash inner API.
                    return new SplashViewModel(((FeatureContainer) ((Context) creationExtras.get(key)).getApplicationContext()).getFeature(CoroutinesApi.class).getDispatchersProvider(), ((FeatureContainer) ((Context) creationExtras.get(key)).getApplicationContext()).getFeature(PreferencesApi.class).getPreferencesContainer(), SavedStateHandleSupport.createSavedStateHandle(creationExtras), splashInnerApi.getInteractor());
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers checked exceptions that Function1.invoke cannot
            // declare; the same object is rethrown, not wrapped, so callers see its original type
            // and stack trace.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as IOException from ResponseBody.bytes()) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is converted; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
