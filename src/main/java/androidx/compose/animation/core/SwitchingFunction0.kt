/*
 * Implements many unrelated no-argument lambdas in one class: classId selects a case, and receiver
 * is cast to the type that case needs, so a mismatched pair throws ClassCastException. The cases
 * fall into three groups: Compose node and geometry helpers; AndroidX lifecycle, Room and
 * WorkManager helpers; and app screens and view models that finish activities, navigate by
 * deeplink, reload data or build dialog fragments with one bundled argument. Nothing is kept
 * between calls. Each invoke reads the receiver afresh and returns the case's value, or Unit where
 * the case only has side effects.
 */
package androidx.compose.animation.core

import android.app.Activity
import android.provider.Settings
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.lifecycle.`SavedStateHandleSupport$savedStateHandlesVM$1`
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.room.InvalidationTracker
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.EnqueueUtilsKt
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.OrderConfirmationDialogFragmentRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.WithdrawStatusActivity
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogFragment
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.feature.debug.impl.presentation.DebugActivity
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow
import io.zalsarix.feature.more.impl.models.RepeatState
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepViewModel
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel
import io.zalsarix.feature.network.impl.HttpClientProducerImpl
import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.BaseActivityViewModel
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.dialog.SystemMessageDialogFragment
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * classId values 0 through 28 each have their own case, and every other value, negatives included,
 * falls through to the SystemMessage dialog case.
 */
class SwitchingFunction0(
    @JvmField val receiver: Any?,
    @JvmField val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> SuspendAnimationKt.j((receiver as CoroutineScope).coroutineContext)
            1 -> {
                val seekableTransitionState = receiver as SeekableTransitionState
                val transition = seekableTransitionState.e
                // A missing transition sets f to 0. Otherwise l's value is read as a Number and
                // narrowed to Long, so any boxed numeric type is accepted.
                seekableTransitionState.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                Unit
            }
            2 -> {
                // Returns the receiver itself once the cast succeeds, so a receiver that is not a
                // Rect fails here rather than at the caller. Case 8 does the same for
                // TextForegroundStyle.
                receiver as Rect
            }
            3 -> {
                val textFieldMagnifierNodeImpl = receiver as TextFieldMagnifierNodeImpl28
                // The magnifier position is computed only while t is set or the selection state
                // reports touch input. In every other case the packed Offset.d value is returned
                // instead.
                if (textFieldMagnifierNodeImpl.t ||
                    textFieldMagnifierNodeImpl.r.s.value == TextFieldSelectionState.InputType.Touch) {
                    val textFieldSelectionState = textFieldMagnifierNodeImpl.r
                    val textState = textFieldMagnifierNodeImpl.q
                    val textLayoutResultProvider = textFieldMagnifierNodeImpl.s
                    // The size stored in u is passed to TextFieldMagnifierKt.a in its packed long
                    // form, and the packed result is wrapped back into an Offset.
                    val packedValue = (textFieldMagnifierNodeImpl.u.value as IntSize).packedValue
                    Offset(TextFieldMagnifierKt.a(
                            textState,
                            textFieldSelectionState,
                            textLayoutResultProvider,
                            packedValue
                        )
                    )
                } else {
                    Offset(Offset.d)
                }
            }
            4 -> {
                val textAnnotatedStringNode = receiver as TextAnnotatedStringNode
                // F is cleared first. Then X and V are called on the node returned by
                // DelegatableNodeKt.g, and DrawModifierNodeKt.a is applied to the node itself,
                // after which the case returns true. Case 5 repeats these steps for
                // TextStringSimpleNode using its field z.
                textAnnotatedStringNode.F = null
                val delegatedNode = DelegatableNodeKt.g(textAnnotatedStringNode)
                delegatedNode.X()
                delegatedNode.V()
                DrawModifierNodeKt.a(textAnnotatedStringNode)
                true
            }
            5 -> {
                val textStringSimpleNode = receiver as TextStringSimpleNode
                textStringSimpleNode.z = null
                val delegatedNode = DelegatableNodeKt.g(textStringSimpleNode)
                delegatedNode.X()
                delegatedNode.V()
                DrawModifierNodeKt.a(textStringSimpleNode)
                true
            }
            6 -> {
                DrawModifierNodeKt.a(receiver as AndroidRippleNode)
                Unit
            }
            7 -> {
                val floatProducer = receiver as FloatProducer
                // Returns 1.0f only once the produced value reaches 1.0. Any lower value, for
                // example 0.99, yields 0.3f.
                if (floatProducer.invoke() >= 1.0f) {
                    1.0f
                } else {
                    0.3f
                }
            }
            8 -> {
                receiver as TextForegroundStyle
            }
            9 -> {
                val owner = receiver as ViewModelStoreOwner
                // Builds a provider for the owner with the SavedStateHandlesVM initializer, then
                // fetches the instance registered under the fixed class-name key and casts it to
                // SavedStateHandlesVM.
                val provider = ViewModelProvider.Companion.a(ViewModelProvider.b, owner,
                    `SavedStateHandleSupport$savedStateHandlesVM$1`(), 4)
                provider.a.a(SavedStateHandlesVM::class,
                    "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }
            10 -> {
                val tracker = receiver as InvalidationTracker
                val roomDatabase = tracker.a
                // When i() is false the case returns true without calling l. Otherwise it returns
                // whatever l returns.
                if (roomDatabase.i()) {
                    roomDatabase.l()
                } else {
                    true
                }
            }
            11 -> {
                val owner = receiver as SavedStateRegistryOwner
                // A Recreator built from the same owner is added to that owner's lifecycle through
                // a.
                owner.lifecycle.a(Recreator(owner))
                Unit
            }
            12 -> {
                val workContinuationImpl = receiver as WorkContinuationImpl
                val workManagerImpl = workContinuationImpl.a
                // Works on a copy of the continuation's ids from e, so the check below never
                // changes e itself.
                val hashSet = HashSet<String>()
                hashSet.addAll(workContinuationImpl.e)
                // hashSet2 holds the ids that WorkContinuationImpl.b returns for this
                // continuation. Each copied id is looked up in it.
                val hashSet2 = WorkContinuationImpl.b(workContinuationImpl)
                // A cycle exists when one of this continuation's ids is also among its prerequisites
                var hasCycle = false
                val iterator = hashSet.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        hashSet.removeAll(workContinuationImpl.e)
                        break
                    }
                    if (hashSet2.contains(iterator.next())) {
                        hasCycle = true
                        break
                    }
                }
                if (hasCycle) {
                    // A shared id aborts before the database is touched, so a continuation with a
                    // cycle enqueues nothing.
                    throw IllegalStateException("WorkContinuation has cycles (" + workContinuationImpl + ")")
                }
                val workDatabase = workManagerImpl.d
                val configuration = workManagerImpl.c
                // b, o and k bracket the enqueue. o runs only if both calls inside the try
                // succeed, while k runs in finally even when one of them throws.
                workDatabase.b()
                var scheduleNeeded = false
                try {
                    EnqueueUtilsKt.a(workDatabase, configuration, workContinuationImpl)
                    scheduleNeeded = EnqueueRunnable.a(workContinuationImpl)
                    workDatabase.o()
                } finally {
                    workDatabase.k()
                }
                // Schedulers.b is called only when EnqueueRunnable.a returned true, and only after
                // k has run.
                if (scheduleNeeded) {
                    Schedulers.b(configuration, workManagerImpl.d, workManagerImpl.f)
                }
                Unit
            }
            // Returns the current value of the painter's s state, cast to ImageRequest.
            13 -> {
                (receiver as AsyncImagePainter).s.value as ImageRequest
            }
            14 -> {
                (receiver as WithdrawStatusActivity).finish()
                Unit
            }
            15 -> {
                val promoCodeViewModel = receiver as PromoCodeViewModel
                // Starts a check of the promo code currently held in uiState, using the view
                // model's checkContext, with j given the main scheduler and f the IO scheduler.
                // The resulting subscription is added to disposables through b. Results go to
                // onCheckingDone and errors go to onErrorChecking.
                promoCodeViewModel.disposables.b(promoCodeViewModel.promoCodeChecker.checkPromoCode(promoCodeViewModel.uiState.value.promoCode, promoCodeViewModel.checkContext).j(promoCodeViewModel.schedulersProvider.getMainScheduler()).f(promoCodeViewModel.schedulersProvider.getIoScheduler()).h({ promoCodeViewModel.onCheckingDone(it) }, { promoCodeViewModel.onErrorChecking(it) }))
                Unit
            }
            16 -> {
                val httpClientProducerImpl = receiver as HttpClientProducerImpl
                // Builds a new OkHttpClient on every call. The six interceptors run in the order
                // they are added, and connects time out after 10 seconds and reads after 20
                // seconds.
                OkHttpClient.Builder().addInterceptor(httpClientProducerImpl.firstInterceptor).addInterceptor(httpClientProducerImpl.secondInterceptor).addInterceptor(httpClientProducerImpl.thirdInterceptor).addInterceptor(httpClientProducerImpl.fourthInterceptor).addInterceptor(httpClientProducerImpl.fifthInterceptor).addInterceptor(httpClientProducerImpl.sixthInterceptor).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).build()
            }
            17 -> {
                val successTransferActivity = receiver as SuccessTransferActivity
                // Looks up the deeplink feature through the activity and navigates to the route
                // string. Unlike case 20, the activity is not finished.
                val deeplinkNavigator = FeatureUtils.getFeature(successTransferActivity, DeeplinkApi::class.java).deeplinkNavigator()
                deeplinkNavigator.navigate(successTransferActivity, "SuccessTransferActivity")
                Unit
            }
            18 -> {
                val coinsExchangeActivityRestyle = receiver as CoinsExchangeActivityRestyle
                // Calls c on the activity's OnBackPressedDispatcher.
                coinsExchangeActivityRestyle.onBackPressedDispatcher.c()
                Unit
            }
            19 -> {
                // Returns a new dialog fragment whose arguments hold the NewOrder under
                // EXTRA_NEW_ORDER. Case 21 and the final case follow the same pattern, each with
                // its own key and argument type.
                OrderConfirmationDialogFragmentRestyle().apply {
                    arguments = bundleOf("EXTRA_NEW_ORDER" to (receiver as NewOrder))
                }
            }
            20 -> {
                val successOrderActivityRestyle = receiver as SuccessOrderActivityRestyle
                val deeplinkNavigator2 = FeatureUtils.getFeature(successOrderActivityRestyle, DeeplinkApi::class.java).deeplinkNavigator()
                deeplinkNavigator2.navigate(successOrderActivityRestyle, "ErrorOrderCreationActivity")
                // finish is called only after navigate has returned.
                successOrderActivityRestyle.finish()
                Unit
            }
            21 -> {
                TransferConfirmationDialogFragment().apply {
                    arguments = bundleOf("KEY_TRANSFER_CONFIRMATION_ARGUMENTS" to (receiver as ConfirmTransferArguments))
                }
            }
            22 -> {
                // This is the only nullable cast, so a null receiver makes this case do nothing
                // and return Unit.
                val activity = receiver as Activity?
                activity?.finish()
                Unit
            }
            23 -> {
                val dashboardViewModel = receiver as DashboardViewModel
                // Copies the current model with isRefreshing set to true and passes it to
                // updateModel, so every other field keeps its value.
                dashboardViewModel.updateModel(dashboardViewModel.currentModel().copy(isRefreshing = true))
                Unit
            }
            24 -> {
                val debugActivity = receiver as DebugActivity
                debugActivity.finish()
                Unit
            }
            25 -> {
                (receiver as AffiliateProgramViewModel).loadAffiliate()
                Unit
            }
            26 -> {
                val codeStepViewModel = receiver as CodeStepViewModel
                val mutableCodeModel = codeStepViewModel.mutableCodeModel
                while (true) {
                    val existingValue = mutableCodeModel.value
                    // Retries compareAndSet until the value it read is still current, so an update
                    // from another writer in between is not overwritten. The stored value must be
                    // a CodeModel, or the cast throws.
                    if (mutableCodeModel.compareAndSet(existingValue, (existingValue as ChangePasswordFlow.CodeModel).copy(repeatState = RepeatState.SendAgain))) break
                }
                Unit
            }
            27 -> {
                // Returns the ANDROID_ID string through the interceptor's content resolver.
                // Settings.Secure.getString returns null when the setting is absent.
                Settings.Secure.getString((receiver as TrackingInterceptor).contentResolver, "android_id")
            }
            28 -> {
                val baseActivity = receiver as BaseActivity
                // The simple name is captured before the factory is built, so each
                // BaseActivityViewModel it creates receives the concrete activity's name, for
                // example DebugActivity for that subclass.
                val simpleName = baseActivity.javaClass.simpleName
                val builder = InitializerViewModelFactoryBuilder()
                builder.addInitializer(BaseActivityViewModel::class) { BaseActivityViewModel(simpleName) }
                builder.build()
            }
            else -> {
                // Wraps the SystemMessage receiver in a new dialog fragment under
                // KEY_SYSTEM_MESSAGE.
                SystemMessageDialogFragment().apply {
                    arguments = bundleOf("KEY_SYSTEM_MESSAGE" to (receiver as SystemMessage))
                }
            }
        }
    }
}
