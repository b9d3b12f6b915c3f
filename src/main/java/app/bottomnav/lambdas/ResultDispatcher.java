/*
 * Adapts single target objects to the RxJava Consumer, Function, BiFunction and Function4
 * interfaces and to the AndroidX ActivityResultCallback, so one class can serve many call sites.
 * Each instance pairs a target with an integer variant fixed at construction. The single-argument
 * apply and accept switch on that variant to choose the type the target is cast to, and for apply
 * also the type of the result. The other three methods ignore the variant. Every branch forwards
 * its arguments to the target's invoke, except variant 2 of accept, which calls onError, and
 * onActivityResult, which drives the exchange activity's pending request.
 */
package app.bottomnav.lambdas;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.compose.h;

import androidx.compose.foundation.contextmenu.a_2;

import app.promo.lambdas.PromoCodeStateHandler;
import app.ui.callbacks.CallbackRouter;

import io.zalsarix.feature.aml.impl.domain.AmlVerificationCostMapper;
import io.zalsarix.feature.aml.impl.models.AmlHistoryPage;
import io.zalsarix.feature.aml.impl.models.AmlPaymentWallet;
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost;
import io.zalsarix.feature.aml.impl.models.AmlVerificationResult;
import io.zalsarix.feature.banner.impl.data.BannerRepositoryImpl;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.TransferCallback;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderResultFactory;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderViewModel;
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeInvoker;
import io.zalsarix.feature.coin.impl.presentation.send.inner.InnerTransferContract;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel;
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * The interface method called and the variant together decide the cast applied to target, so a
 * target paired with the wrong variant or method fails with a ClassCastException when it is
 * called, not when it is constructed.
 */
public final class ResultDispatcher implements Consumer, Function, Function4, ActivityResultCallback, BiFunction {
    /**
     * Selects the branch only in apply(Object) and accept(Object); being final, an instance keeps
     * one behaviour for its whole life.
     */
    public final int variant;

    /**
     * Held without a null check: a null target passes every cast and then fails with a
     * NullPointerException at the first invoke or getViewModel call.
     */
    public final Object target;

    /**
     * The target comes first, then the variant. Nothing is validated here, so an unknown variant
     * only shows up later by falling into a default branch.
     */
    public ResultDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // The target must be a Kotlin Function2 whose result is a kotlin.Pair, otherwise the cast
        // on return throws ClassCastException; the pair is returned as is.
        Function2 function2 = (Function2) this.target;
        CoinsExchangeViewModel.Companion companion = CoinsExchangeViewModel.Companion;
        return (Pair) function2.invoke(obj, obj2);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Variants 7 to 9 cast the target to h, and 10 and 11 cast it to
        // AmlVerificationCostMapper; these cases differ only in the declared result type. Variant
        // 12, 13 and every other value cast it to CallbackRouter. For example, with variant 12,
        // apply(x) returns router.invoke(x) cast to SingleSource.
        switch (this.variant) {
            case 7:
                return (AmlVerificationResult) ((h) this.target).invoke(obj);
            case 8:
                return (AmlVerificationCost) ((h) this.target).invoke(obj);
            case 9:
                return (AmlHistoryPage) ((h) this.target).invoke(obj);
            case 10:
                return (SingleSource) ((AmlVerificationCostMapper) this.target).invoke(obj);
            case 11:
                return (SingleSource) ((AmlVerificationCostMapper) this.target).invoke(obj);
            case 12:
                return (SingleSource) ((CallbackRouter) this.target).invoke(obj);
            case 13:
                return (AmlPaymentWallet) ((CallbackRouter) this.target).invoke(obj);
            // Reached for any variant outside 7 to 13, including values meant for accept; the
            // target must then be a CallbackRouter whose invoke returns a List.
            default:
                CallbackRouter callbackRouter = (CallbackRouter) this.target;
                int defaultValue = BannerRepositoryImpl.defaultValue;
                return (List) callbackRouter.invoke(obj);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Each branch passes the emitted item to the target and returns nothing. Variants 0 and 1
        // expect a BottomNavigationEventHandler, 3 an a_2, 4 to 6 a PromoCodeStateHandler, 16 to
        // 18 a TransferCallback, 19 to 21 a RefundOrderResultFactory, 22 a CallbackRouter, and 24
        // to 27 a CoinsExchangeInvoker.
        switch (this.variant) {
            case 0:
                BottomNavigationEventHandler handler = (BottomNavigationEventHandler) this.target;
                BottomNavigationViewModel.Companion companion = BottomNavigationViewModel.Companion;
                handler.invoke(obj);
                return;
            case 1:
                BottomNavigationEventHandler handler2 = (BottomNavigationEventHandler) this.target;
                BottomNavigationViewModel.Companion companion2 = BottomNavigationViewModel.Companion;
                handler2.invoke(obj);
                return;
            // Only this branch casts the item itself: it must be a Throwable, and it reaches the
            // view through onError rather than through invoke.
            case 2:
                ((InnerTransferContract.View) this.target).onError((Throwable) obj);
                return;
            case 3:
                a_2 contextMenuFunction = (a_2) this.target;
                PromoCodeViewModel.Companion companion3 = PromoCodeViewModel.Companion;
                contextMenuFunction.invoke(obj);
                return;
            case 4:
                PromoCodeStateHandler stateHandler = (PromoCodeStateHandler) this.target;
                PromoCodeViewModel.Companion companion4 = PromoCodeViewModel.Companion;
                stateHandler.invoke(obj);
                return;
            case 5:
                PromoCodeStateHandler stateHandler2 = (PromoCodeStateHandler) this.target;
                PromoCodeViewModel.Companion companion5 = PromoCodeViewModel.Companion;
                stateHandler2.invoke(obj);
                return;
            case 6:
                PromoCodeStateHandler stateHandler3 = (PromoCodeStateHandler) this.target;
                PromoCodeViewModel.Companion companion6 = PromoCodeViewModel.Companion;
                stateHandler3.invoke(obj);
                return;
            case 16:
                TransferCallback transferCallback = (TransferCallback) this.target;
                OuterTransferDialogViewModel.Companion companion7 = OuterTransferDialogViewModel.Companion;
                transferCallback.invoke(obj);
                return;
            case 17:
                TransferCallback transferCallback2 = (TransferCallback) this.target;
                OuterTransferDialogViewModel.Companion companion8 = OuterTransferDialogViewModel.Companion;
                transferCallback2.invoke(obj);
                return;
            case 18:
                TransferCallback transferCallback3 = (TransferCallback) this.target;
                OuterTransferDialogViewModel.Companion companion9 = OuterTransferDialogViewModel.Companion;
                transferCallback3.invoke(obj);
                return;
            case 19:
                RefundOrderResultFactory refundFactory = (RefundOrderResultFactory) this.target;
                RefundOrderViewModel.Companion companion10 = RefundOrderViewModel.Companion;
                refundFactory.invoke(obj);
                return;
            case 20:
                RefundOrderResultFactory refundFactory2 = (RefundOrderResultFactory) this.target;
                RefundOrderViewModel.Companion companion11 = RefundOrderViewModel.Companion;
                refundFactory2.invoke(obj);
                return;
            case 21:
                RefundOrderResultFactory refundFactory3 = (RefundOrderResultFactory) this.target;
                RefundOrderViewModel.Companion companion12 = RefundOrderViewModel.Companion;
                refundFactory3.invoke(obj);
                return;
            case 22:
                CallbackRouter callbackRouter = (CallbackRouter) this.target;
                AssetHistoryViewModel.Companion companion13 = AssetHistoryViewModel.Companion;
                callbackRouter.invoke(obj);
                return;
            case 24:
                CoinsExchangeInvoker invoker = (CoinsExchangeInvoker) this.target;
                CoinsExchangeViewModel.Companion companion14 = CoinsExchangeViewModel.Companion;
                invoker.invoke(obj);
                return;
            case 25:
                CoinsExchangeInvoker invoker2 = (CoinsExchangeInvoker) this.target;
                CoinsExchangeViewModel.Companion companion15 = CoinsExchangeViewModel.Companion;
                invoker2.invoke(obj);
                return;
            case 26:
                CoinsExchangeInvoker invoker3 = (CoinsExchangeInvoker) this.target;
                CoinsExchangeViewModel.Companion companion16 = CoinsExchangeViewModel.Companion;
                invoker3.invoke(obj);
                return;
            case 27:
                CoinsExchangeInvoker invoker4 = (CoinsExchangeInvoker) this.target;
                CoinsExchangeViewModel.Companion companion17 = CoinsExchangeViewModel.Companion;
                invoker4.invoke(obj);
                return;
            // Handles 23, 28 and every other value without its own case, including 7 to 15, by
            // casting the target to CoinsExchangeInvoker.
            default:
                CoinsExchangeInvoker invoker5 = (CoinsExchangeInvoker) this.target;
                CoinsExchangeViewModel.Companion companion18 = CoinsExchangeViewModel.Companion;
                invoker5.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function4
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four RxJava arguments are passed in order to the Kotlin Function4 target, and its
        // result is returned without a cast.
        return ((kotlin.jvm.functions.Function4) this.target).invoke(obj, obj2, obj3, obj4);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The target here must be the exchange activity itself, and the argument an
        // ActivityResult; anything else throws ClassCastException.
        CoinsExchangeActivityRestyle activity = (CoinsExchangeActivityRestyle) this.target;
        ActivityResult result = (ActivityResult) obj;
        CoinsExchangeActivityRestyle.Companion companion = CoinsExchangeActivityRestyle.Companion;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // On success the view model resumes its stored request, and pendingRequest is not
            // touched in this method.
            activity.getViewModel().continuePendingRequest();
            return;
        }
        // Any other result code, for example 0 for a cancelled launch, drops the stored request by
        // setting the view model's field to null directly.
        activity.getViewModel().pendingRequest = null;
    }
}
