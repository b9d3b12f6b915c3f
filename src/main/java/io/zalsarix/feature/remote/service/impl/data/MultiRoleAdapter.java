/*
 * Adapts one delegate object to RxJava's Function, Consumer and Predicate interfaces and to
 * SwipeRefreshLayout's refresh listener, so one class can serve as many small callbacks. The int
 * given at construction picks the branch in apply and accept, and each branch casts the delegate
 * to the type it expects: ResponseUnwrapper for the response-mapping cases, SessionCallback for
 * the session cases, and SystemMessageListCallback in the default branches. test and onRefresh
 * ignore the int and always cast the delegate, to ResponseUnwrapper and SystemMessageListActivity
 * respectively. A mismatched pair of int and delegate is not caught at construction; it fails only
 * when the callback runs, with a ClassCastException.
 */
package io.zalsarix.feature.remote.service.impl.data;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.zalsarix.feature.session.impl.domain.SessionCallback;
import io.zalsarix.feature.session.impl.domain.SessionInteractorImpl;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivity;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListCallback;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListViewModel;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.ContractSigningStatus;
import io.zalsarix.lib.entity.models.ExchangeOrderCost;
import io.zalsarix.lib.entity.models.SwapLimits;
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets;
import io.zalsarix.lib.entity.models.parcelable.User;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.WalletSettings;
import io.zalsarix.lib.entity.models.parcelable.affected.AssetHistory;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList;
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class MultiRoleAdapter implements Function, Consumer, Predicate, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector read on every apply and accept call; it is fixed at construction, so an
     * instance always takes the same branch.
     */
    public final int classId;
    /**
     * Object whose invoke, or whose view model, does the work; its runtime type must match what
     * the branch chosen by classId casts it to.
     */
    public final Object delegate;

    /**
     * Restarts the message list when the user pulls to refresh: both paging counters go back to 0,
     * a loaded list is replaced by an empty one, and bindEvent is called last so it sees the reset
     * counters and the emptied list.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SystemMessageListActivity activity = (SystemMessageListActivity) this.delegate;
        SystemMessageListActivity.Companion companion = SystemMessageListActivity.Companion;
        SystemMessageListViewModel model = activity.getViewModel();
        model.currentPage = 0;
        model.totalPages = 0;
        LiveData messages = model.messages;
        // A null value is left null; only a list that was already set is swapped for the empty
        // list, so LiveData observers are notified just in that case.
        if ((List) messages.getValue() != null) {
            model.messages.setValue(EmptyList.INSTANCE);
        }
        model.bindEvent();
    }

    /**
     * Stores the branch selector and the delegate without checking that they match; a wrong pair
     * surfaces later as a ClassCastException inside the callback.
     */
    public MultiRoleAdapter(Object obj, int i) {
        this.classId = i;
        this.delegate = obj;
    }

    /**
     * Passes the item to the delegate's invoke and casts the result to the type named by the
     * branch, so downstream operators get a typed value. Ids 0 to 21 expect a ResponseUnwrapper,
     * 23 and 25 a SessionCallback, and every other id, including 22 and 24, falls to the default
     * branch and needs a SystemMessageListCallback. A result of another type throws
     * ClassCastException; a null result passes the cast unchanged.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (List) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 1: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (ContractSigningStatus) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 2: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Wallet) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 3: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (AssetHistory) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 4: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (byte[]) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 5: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (List) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 6: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (String) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 7: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (User) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 8: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (BigDecimal) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 9: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (List) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 10: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (AssetHistory) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 11: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (WalletSettings) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 12: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (List) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 13: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (Wallet) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 14: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (ExchangeOrderCost) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 15: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (DashboardAssets) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 16: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (AuthenticationResponse) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 17: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (TwoFASettings) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 18: {
                int defaultValue = BrokerRepositoryImpl.DEFAULT_VALUE;
                return (SwapLimits) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 19:
                return (Crypto) ((ResponseUnwrapper) this.delegate).invoke(obj);
            case 20: {
                int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                return (SystemMessageList) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            case 21: {
                int defaultPage = NoticeRepositoryImpl.DEFAULT_PAGE;
                return (SystemMessageList) ((ResponseUnwrapper) this.delegate).invoke(obj);
            }
            // From here the delegate is a SessionCallback rather than a ResponseUnwrapper, so
            // these ids must be paired with that type.
            case 23: {
                int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                return (Map) ((SessionCallback) this.delegate).invoke(obj);
            }
            case 25: {
                int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                // Returning a CompletableSource lets this instance serve operators that map each
                // item to a completable, such as flatMapCompletable.
                return (CompletableSource) ((SessionCallback) this.delegate).invoke(obj);
            }
            default: {
                SystemMessageListViewModel.Companion companion = SystemMessageListViewModel.Companion;
                return (List) ((SystemMessageListCallback) this.delegate).invoke(obj);
            }
        }
    }

    /**
     * Forwards the item to the delegate for its side effect and discards whatever invoke returns.
     * Id 22 needs a SessionCallback, id 26 a ResponseUnwrapper, and all other ids a
     * SystemMessageListCallback. The ids overlap with apply's but pick different delegate types,
     * so an id valid here may not be valid there: id 22 works in accept but sends apply to its
     * default branch.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 22: {
                int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                ((SessionCallback) this.delegate).invoke(obj);
                return;
            }
            case 26: {
                int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
                ((ResponseUnwrapper) this.delegate).invoke(obj);
                return;
            }
            default: {
                SystemMessageListViewModel.Companion companion = SystemMessageListViewModel.Companion;
                ((SystemMessageListCallback) this.delegate).invoke(obj);
                return;
            }
        }
    }

    /**
     * Ignores classId: the delegate is always cast to ResponseUnwrapper and its result unboxed to
     * boolean. A ResponseUnwrapper with id 27 fits, giving true for a non-empty Map; a null result
     * throws NullPointerException on unboxing and a non-Boolean result throws ClassCastException.
     */
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        int defaultValue = SessionInteractorImpl.DEFAULT_VALUE;
        return (Boolean) ((ResponseUnwrapper) this.delegate).invoke(obj);
    }
}
