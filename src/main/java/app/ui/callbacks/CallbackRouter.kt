/*
 * Sends one Function1 callback to one of many unrelated handlers. Each CallbackRouter is built
 * with a captured target object and an integer route. Each invoke casts the target, and the
 * argument where that route reads it, to the types the route expects, then runs that route's
 * handler. The router keeps no state beyond these two constructor values, and every route works on
 * objects reached through them. Any route number without its own branch, including negative ones,
 * falls to the else branch. A route paired with a target of the wrong type fails at its first cast
 * with ClassCastException.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.d_2
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.contextmenu.a_2
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.compose.material3.internal.DraggableAnchorsNodeV2
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Density
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import coil.disk.DiskLruCache
import com.casheron.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import handlers.ErrorHandler
import io.zalsarix.feature.aml.impl.models.AmlPaymentWallet
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationPayDetails
import io.zalsarix.feature.aml.impl.models.Cost
import io.zalsarix.feature.banner.api.models.ActionType
import io.zalsarix.feature.banner.api.models.Banner
import io.zalsarix.feature.banner.api.models.BannerType
import io.zalsarix.feature.banner.impl.data.BannerRepositoryImpl
import io.zalsarix.feature.banner.impl.models.BannerResponse
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryViewModel
import io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.renderer.view.FilterItemRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.models.RepeatOrderData
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import io.zalsarix.feature.network.api.models.ListWrapper
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity
import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractorImpl
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.zalsarix.lib.common.chart.presentation.ChartState
import io.zalsarix.lib.common.date.picker.models.DatePickerEvent
import io.zalsarix.lib.common.date.picker.presentation.DatePickerActivity
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.entity.models.TimeFrame
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.io.IOException
import java.math.BigDecimal
import kotlin.math.roundToInt
import rx.ConsumerAdapter
import strings.StringConcat
import app.update.DeferredAction

// Single-argument callback that runs the action selected by [route] against the captured [target].
class CallbackRouter(
    @JvmField val target: Any?,
    @JvmField val route: Int,
) : Function1<Any?, Any?> {

    /**
     * Keeps only the scope as target and fixes the route to 8. The node and placeable arguments
     * are not stored.
     */
    constructor(scope: MeasureScope, node: DraggableAnchorsNodeV2, placeable: Placeable) : this(scope, 8)

    /**
     * The result type depends on the route. Many routes return Unit, route 3 returns a Float, 7
     * returns false, 13 returns a Boolean, and 10, 11, 23, 25, 26 and 27 return computed values,
     * so each caller must expect what its route gives back.
     */
    override fun invoke(p1: Any?): Any? = when (route) {
        0 -> {
        // The clicked View argument is never read; only the holder's state decides what happens.
        val vh = target as FilterItemRendererView.ViewHolder
        val view = p1 as android.view.View
        // Does nothing when the holder is no longer bound (position NO_POSITION) or has no
        // checkedValue. Otherwise it passes the checked value to onClick.
        vh.bindingAdapterPosition.takeIf { it > RecyclerView.NO_POSITION }?.let {
            vh.checkedValue?.let { it1 -> vh.onClick(it1) }
        }
        Unit
            }
        1 -> {
        val self = target as TwoFaEmailActivity
        val email = p1 as String
        val viewModel = self.viewModel
        // Validity is recomputed on every text change with the platform email pattern, so an empty
        // or partial string gives isEmailValid false.
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val state = viewModel.state
        // Replaces the state with a copy that changes only email and its validity flag. Every
        // other field carries over from the current value.
        state.value = state.value.copy(email = email, isEmailValid = isEmailValid)
        Unit
            }
        2 -> {
        val scope = p1 as AnimationScope<*, *>
        (target as y_2).invoke((scope.e as SnapshotMutableStateImpl<*>).value, (scope.f as AnimationVector1D).a)
        Unit
            }
        // Applies a drag delta to the staggered grid and returns the consumed part of it.
        3 -> {
        val state = target as LazyStaggeredGridState
        val delta = p1 as Float
        var scrollDelta = -delta
        val measureResultState = state.d
        var consumed = 0f
        // A negative scrollDelta gets through only when state.e() is true, and a positive one only
        // when state.c() is true. A zero delta always passes. When the guard fails, consumed stays
        // 0.
        if ((!(scrollDelta < 0f) || state.e()) && (!(scrollDelta > 0f) || state.c())) {
            // Checks that the o accumulator is within 0.5 of zero before the new delta is added to
            // it.
            if (!(Math.abs(state.o) <= 0.5f)) {
                InlineClassHelperKt.c("entered drag with non-zero pending scroll")
            }
            state.o += scrollDelta
            // Fractions build up in o, and a whole-pixel shift is tried only past half a pixel.
            // For example, with o at 0.3 and delta -0.4, scrollDelta is 0.4, o becomes 0.7 and
            // intDelta rounds to 1.
            if (Math.abs(state.o) > 0.5f) {
                val pending = state.o
                val intDelta = pending.roundToInt()
                val shifted = measureResultState.value.h(intDelta, !state.a)
                var result: LazyStaggeredGridMeasureResult? = null
                // result is set only when the main shift is non-null and either there is no
                // approach result or the approach shift also succeeds. The approach result is
                // replaced only in that case.
                if (shifted != null) {
                    val approachResult = state.b
                    if (approachResult != null) {
                        val approachShifted = approachResult.h(intDelta, true)
                        if (approachShifted != null) {
                            state.b = approachShifted
                            result = shifted
                        }
                    } else {
                        result = shifted
                    }
                }
                if (result != null) {
                    // On success the shifted result is applied, the u scope is invalidated, and h
                    // receives the difference between pending and whatever o holds after f ran.
                    state.f(result, state.a, true)
                    ObservableScopeInvalidator.b(state.u)
                    state.h(pending - state.o, result)
                } else {
                    // When no shifted result exists, the optional h handle's d is called and the
                    // same difference is reported against the unchanged current measure result.
                    state.h?.d()
                    state.h(pending - state.o, measureResultState.value)
                }
            }
            // A remainder above 0.5 still left in o is removed from the returned amount and
            // cleared, so it is neither reported as consumed nor carried into the next call. For
            // example, scrollDelta 10 with o left at 3 reports 7. A smaller fraction stays in o.
            if (!(Math.abs(state.o) <= 0.5f)) {
                scrollDelta -= state.o
                state.o = 0f
            }
            // The value is negated on return, so it comes back in the sign of the incoming delta.
            consumed = scrollDelta
        }
        -consumed
            }
        4 -> {
        // Returns a new object built around the provider rather than Unit. The argument is
        // ignored.
        val self = target as BasicTextContextMenuProvider
            `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`(self)
            }
        5 -> {
        val state = target as TextFieldSelectionState
        val it = p1 as Offset
        val current = (state.u as SnapshotMutableStateImpl<*>).value as TextToolbarState
        // Toggles the toolbar state. Cursor becomes None, and any other current state becomes
        // Cursor. The offset argument is not read.
        state.F(if (current == TextToolbarState.Cursor) TextToolbarState.None else TextToolbarState.Cursor)
        Unit
            }
        6 -> {
        val self = target as TooltipState
            `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(self)
            }
        7 -> {
        val receiver = target as SemanticsPropertyReceiver
        val it = p1 as TraversableNode as ParentSemanticsNode
        // Sets the node's p flag, runs its o block against the receiver, then calls X on the node
        // that DelegatableNodeKt.g returns. This branch always returns false.
        it.p = true
            it.o.invoke(receiver)
            DelegatableNodeKt.g(it).X()
                false
            }
        8 -> {
        if ((target as MeasureScope).y0()) {
            throw NullPointerException()
        }
        throw NullPointerException()
            }
        9 -> {
        val progress = target as FloatProducer
        val receiver = p1 as SemanticsPropertyReceiver
        // Range info is set only for a positive progress, so zero or a negative value leaves the
        // receiver without one. The range is fixed at 0 to 1.
        if (progress.invoke() > 0f) {
            receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress.invoke(), 0f..1f)
        }
        Unit
            }
        10 -> {
        val self = target as FontFamilyResolverImpl
        val typefaceRequest = p1 as TypefaceRequest
        // Resolves a copy of the request with the first field set to null and the other four
        // fields kept. It returns the resolved value.
        self.b(
            TypefaceRequest(null, typefaceRequest.b, typefaceRequest.c, typefaceRequest.d, typefaceRequest.e),
        ).value
            }
        11 -> {
        // Formats one variation setting as text, using the captured density for the setting's a
        // call.
        val density = target as Density
        val it = p1 as FontVariation.Setting
        "'null' " + it.a(density)
            }
        12 -> {
        val liveData = target as MediatorLiveData<Any?>
        val o = p1
        // Passes every emitted value, including null, unchanged to the mediator's l.
        liveData.l(o)
        Unit
            }
        13 -> {
        val bundle = target as android.os.Bundle
        val key = (p1 as String)
        // True means the key is missing. A key mapped to null still counts as present.
        !bundle.containsKey(key)
            }
        14 -> {
        val self = target as RoomConnectionManager
        val db = p1 as SupportSQLiteDatabase
        // Keeps the database handed over by the caller in the manager's g field.
        self.g = db
        Unit
            }
        15 -> {
        val self = target as RoomDatabase
        val configuration = p1 as DatabaseConfiguration
        throw NotImplementedError()
            }
        16 -> {
        val vh = target as ChartRendererView.ViewHolder
        val it = p1 as Int
        // Shows the image before reporting the chosen frame. A radio id outside the six time-frame
        // buttons ends in panic.
        vh.binding.appCompatImageView14.visibility = View.VISIBLE
            vh.onTimeFrameClick(
                    when (it) {
                        R.id.timeFrame5mRadioButton -> TimeFrame.FIVE_MINUTES
                        R.id.timeFrame15mRadioButton -> TimeFrame.FIFTEEN_MINUTES
                        R.id.timeFrame1hRadioButton -> TimeFrame.ONE_HOUR
                        R.id.timeFrame4hRadioButton -> TimeFrame.FOUR_HOURS
                        R.id.timeFrame1dRadioButton -> TimeFrame.ONE_DAY
                        R.id.timeFrame1wRadioButton -> TimeFrame.ONE_WEEK
                        else -> panic()
                    },
                )
        Unit
            }
        17 -> {
        val self = target as DiskLruCache
        val e = p1 as IOException
        // Any IOException reported here only sets the cache's k flag. The exception object itself
        // is not read.
        self.k = true
        Unit
            }
        18 -> {
        val self = target as AppUpdateInteractorImpl
        val it = p1 as AppUpdateInfo
        // Only UPDATE_AVAILABLE starts further work. Every other availability publishes NONE
        // straight away.
        if (it.a == UpdateAvailability.UPDATE_AVAILABLE) {
                // The previous subscription is disposed before it is replaced, so repeated update
                // infos never leave two config fetches running.
                self.disposables
                    .dispose()
                // Fetches remote config using the io scheduler, then runs DeferredAction route 0
                // with this update info and interactor. Errors go to RxUtils.retryHandler.
                self.disposables = CompletableFromSingle(self.remoteConfigInteractor.fetchConfig())
                    .k(self.schedulersProvider.ioScheduler)
                    .g(self.schedulersProvider.ioScheduler)
                    .i(
                        DeferredAction(0, it, self),
                        RxUtils.retryHandler,
                    )
            } else {
                self.updateTypeSubject.onNext(ApplicationUpdateType.NONE)
            }
        Unit
            }
        19 -> {
        val self = target as BottomNavigationInteractorImpl
        val it = p1 as Int
        // Each count is pushed to badgeCount unchanged. There is no range check, so zero or
        // negative values are forwarded too.
        self.badgeCount.onNext(it)
        Unit
            }
        20 -> {
        val activity = target as PromoCodeActivity
        val event = p1 as PromoCodeEvent
        // Back is handled before the when, so that branch inside is never reached. The panic there
        // only keeps the when exhaustive.
        if (event == PromoCodeEvent.OnBackPressed) {
                activity.onBackPressedDispatcher.onBackPressed()
            } else {
                val viewModel = activity.viewModel
                val state = viewModel.state
                val stateHandler = viewModel.savedStateHandle
                when (event) {
                    is PromoCodeEvent.OnPromoCodeChange -> {
                        val newState = state.value.copy(promoCode = event.promoCode)
                        // Each branch writes a copied state under KEY_STATE in the saved-state
                        // handle rather than changing the current value in place.
                        stateHandler.d(newState, "KEY_STATE")
                    }
                    is PromoCodeEvent.ShowInputDialog -> {
                        val newState = state.value.copy(promoCode = event.promoCode, isInputDialogVisible = true)
                        stateHandler.d(newState, "KEY_STATE")
                    }
                    PromoCodeEvent.OnBackPressed -> panic()
                    is PromoCodeEvent.OnErrorChange -> {
                        // OnErrorChange always clears the error, whatever the event carries.
                        val newState = state.value.copy(error = null)
                        stateHandler.d(newState, "KEY_STATE")
                    }
                    PromoCodeEvent.HideInputDialog -> {
                        // Hiding the input dialog also resets the entered code to an empty string.
                        val newState = state.value.copy(promoCode = "", isInputDialogVisible = false)
                        stateHandler.d(newState, "KEY_STATE")
                    }
                    PromoCodeEvent.HideSuccessDialog -> {
                        val newState = state.value.copy(successMessage = null)
                        stateHandler.d(newState, "KEY_STATE")
                    }
                    PromoCodeEvent.OnApplyClick -> {
                        // d_2 route 15 is the result callback. a_2 route 17 wraps it together with
                        // the view model as the success handler.
                        val onResult = d_2(viewModel, 15)
                        val disposables = viewModel.disposables
                        val single = viewModel.promoCodeInteractor.applyPromoCode()
                        val schedulers = viewModel.schedulersProvider
                        // The promo request is given the io scheduler and then the main scheduler.
                        // Its subscription joins the view model's disposables, so clearing them
                        // cancels it.
                        val observed = single.j(schedulers.ioScheduler).f(schedulers.mainScheduler)
                        val onSuccess = a_2(17, onResult, viewModel)
                        val successConsumer = ConsumerAdapter(onSuccess, 3)
                        // Errors go to an ErrorHandler bound to the view model, adapted by
                        // ConsumerAdapter route 4.
                        val errorHandler = ErrorHandler(viewModel, 0)
                        disposables.b(observed.h(successConsumer, ConsumerAdapter(errorHandler, 4)))
                    }
                }
            }
        Unit
            }
        21 -> {
        val node = target as ReceiveContentNode
        val event = p1 as DragAndDropEvent
        // Hands the drag event and the receiving node to the permission helper. The helper's
        // result is not read.
        DragAndDropRequestPermission_androidKt.a(node, event)
        Unit
            }
        22 -> {
        val self = target as InnerTransferActivity
        val it = p1 as View
        // Builds the confirmation arguments from the entered amount, a zero BigDecimal in the
        // fifth slot, the INTERNAL transfer type and the maximum amount. The clicked view is not
        // read.
        val arguments = ConfirmTransferArguments(
                self.currency,
                self.transferArguments.coinName,
                self.transferArguments.recipient,
                self.binding.appCompatEditText2.getCoinValue(),
                BigDecimal.ZERO,
                TransferType.INTERNAL,
                self.maximumAmount,
            )
            // The confirmation dialog gets the arguments through a d_2 route 21 callback and is
            // shown under a fixed tag.
            DialogUtils.showSingleDialog2(self.supportFragmentManager, "TransferConfirmationDialogFragment", d_2(arguments, 21))
        Unit
            }
        23 -> {
        val state = target as ChartState
        val notches = p1 as Float
        // A positive notches value clamps the new scale at 0 from below. Zero or negative values
        // clamp it at the last entity index from above. The argument is returned unchanged.
        val toSubtract = if (notches > 0f) {
                    val min = 0f
                    val offset = state.scale - notches * state.selectedIndex / 0f
                    if (offset < min) min else offset
                } else {
                    val offset = state.scale - notches * state.selectedIndex / 0f
                    val max = state.entities.lastIndex.toFloat()
                    if (offset > max) max else offset
                }
                state.scale = toSubtract
                p1
            }
        24 -> {
        val self = target as DatePickerActivity
        val it = p1 as DatePickerEvent
        // Only back and SelectRange are handled. Any other event does nothing, and the screen
        // stays open.
        if (it == DatePickerEvent.OnBackPressed) {
                self.onBackPressedDispatcher.onBackPressed()
            } else if (it is DatePickerEvent.SelectRange) {
                val data = Intent().apply {
                    // Both range bounds are sent back as millis extras under fixed keys, with
                    // RESULT_OK. The screen then closes.
                    putExtra("DATE_PICKER_START_MILLIS_RESULT", it.start)
                    putExtra("DATE_PICKER_END_MILLIS_RESULT", it.end)
                }
                self.setResult(Activity.RESULT_OK, data)
                self.finish()
            }
        Unit
            }
        25 -> {
        val cost = target as AmlVerificationCost
        val fee = p1 as List<Cost>
        // Combines the base-currency cost and the given fee list into pay details. Single.just
        // emits them at once.
        AmlVerificationPayDetails(
            price = cost.baseCurrencyCost,
            fee = fee,
        ).let {
                Single.just(it)
            }
            }
        26 -> {
        val cost = target as Cost
        val wallet = p1 as Wallet
        // Pairs the captured cost with the wallet's balance. No other wallet field is copied.
        AmlPaymentWallet(
            cryptoCurrency = cost,
            balance = wallet.balance,
        )
            }
        27 -> {
        val self = target as BannerRepositoryImpl
        val bannerResponse = p1 as ListWrapper<BannerResponse>
        // Maps each response to a Banner, keeping list order. A null title or text becomes an
        // empty string. The colours go through colorToHex.
        bannerResponse.list.map { response ->
                val id = response.id
                val title = response.title ?: ""
                val text = response.text ?: ""
                val backgroundColor = BannerRepositoryImpl.colorToHex(response.backgroundColor)
                // The image URL is the base URL, then upload/_banners/, then the file name. It
                // stays null when the response has no image.
                val imageUrl = response.imageUrl?.let {
                    StringConcat.concat(self.urlProducer.baseUrl(), "upload/_banners/", it)
                }
                // valueOf throws IllegalArgumentException for a name not in BannerType or
                // ActionType. That stops the mapping of the whole list.
                val bannerType = BannerType.valueOf(response.bannerType)
                val page = response.page
                val targetType = ActionType.valueOf(response.targetType)
                val bannerTarget = response.target
                val titleColor = BannerRepositoryImpl.colorToHex(response.titleColor)
                val textColor = BannerRepositoryImpl.colorToHex(response.textColor)
                Banner(
                    id,
                    title,
                    text,
                    titleColor,
                    textColor,
                    backgroundColor,
                    imageUrl,
                    bannerType,
                    page,
                    targetType,
                    bannerTarget,
                    null,
                )
            }
            }
        28 -> {
        val self = target as AssetHistoryViewModel
        val it = p1 as Disposable
        // The Disposable argument is not read. The call only sets loading to true through j.
        self.loading.j(true)
        Unit
            }
        else -> {
        val activity = target as ErrorOrderCreationActivityRestyle
        val data = p1 as RepeatOrderData
        // Any route without its own branch lands here. It starts the buy flow with the order's two
        // currencies and amount, then finishes the error screen so it does not stay behind the new
        // one.
        CoinsExchangeActivityRestyle.startBuy(activity, data.fromCryptoCurrency, data.toCryptoCurrency, data.amount)
                activity.finish()
        Unit
            }
    }
}
