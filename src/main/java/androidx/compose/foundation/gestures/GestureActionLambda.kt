/*
 * Wraps up to three captured values and an integer kind in one two-argument function object; each
 * invoke casts the captures and the arguments to the types that kind expects and forwards them to
 * one call. Kind 0 feeds a drag event to a DragGestureNode, its VelocityTracker and its optional
 * event sink. Kind 1 runs one overscroll step through ScrollingLogic and NestedScrollScope. Kind
 * 17 returns the result of IntercomNotificationHandler.a, and every other kind renders one
 * composable with the Composer passed as p1. The Ref holders captured by kinds 0 and 1 keep state
 * between calls, so each call builds on what the previous one stored.
 */
package androidx.compose.foundation.gestures

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.node.DelegatableNodeKt

import io.zalsarix.feature.aml.impl.models.RiskModel
import io.zalsarix.feature.aml.impl.presentation.order.RiskHeader
import io.zalsarix.feature.coin.impl.presentation.asset.ChartSection
import io.zalsarix.feature.coin.impl.presentation.asset.HistoryOrderItem
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.BankSelectorBottomSheet
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.BankSelectorRow
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.DetailsActions
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.DetailsList
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WalletAndRecipientCard
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.ConfirmFromSection
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionScreen
import io.zalsarix.feature.dashboard.impl.models.DashboardHistoryItem
import io.zalsarix.feature.dashboard.impl.presentation.composable.showOrderRow
import io.zalsarix.feature.debug.impl.presentation.HostSelector
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramContent
import io.zalsarix.feature.splash.impl.presentation.splash.ErrorContent
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorContent
import io.zalsarix.lib.core.error.models.ErrorDescription
import io.zalsarix.lib.design.system.dialog.PageDialogSheet
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent
import io.zalsarix.lib.environment.models.Host
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

import kotlin.jvm.internal.Ref

/**
 * The meaning of first, second and third depends only on kind. A capture that does not match its
 * kind fails with ClassCastException at the first cast in invoke, not at construction.
 */
class GestureActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    /**
     * p1 is a PointerInputChange, a Float, a Composer or a nullable Bitmap, depending on kind. p2
     * is read only by kinds 0 and 17 and is ignored by all other kinds.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 18, including negative values, falls through to the else branch
        // and renders RiskHeader.
        when (kind) {
            0 -> {
                val node = first as DragGestureNode
                // The captured LongRef holds the last seen position as the packed long behind
                // Offset. It persists across drag events because the same instance is reused on
                // each call.
                val previousDistance = second as Ref.LongRef
                val velocityTracker = third as VelocityTracker
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // Shifts the tracked offset by how far the node moved since the last event.
                if (ComposeFoundationFlags.h) {
                    val currentPosition = LayoutCoordinatesKt.f(DelegatableNodeKt.f(node))
                    // The Offset.h and Offset.i step runs only when Offset.c reports that the
                    // current position differs from the stored one.
                    if (!Offset.c(currentPosition, previousDistance.element)) {
                        val delta = Offset.h(currentPosition, previousDistance.element)
                        node.x = Offset.i(node.x, delta)
                    }
                    // The position is stored on every flagged event, moved or not, so the next
                    // event compares against this one.
                    previousDistance.element = currentPosition
                }
                // The tracker runs after the node.x adjustment, so it receives the already
                // adjusted value together with the change.
                VelocityTrackerKt.a(velocityTracker, change, node.x)
                // If node.u is null, the drag delta is dropped, but the velocity tracker above has
                // still been fed.
                node.u?.e(DragEvent.DragDelta(dragAmount.a))
                return Unit
            }
            1 -> {
                // Dispatches the part of the value not yet handled and accumulates what was consumed.
                val previousOverscroll = first as Ref.FloatRef
                val scrollingLogic = second as ScrollingLogic
                val nestedScrollScope = third as NestedScrollScope
                val overscrollDelta = p1 as Float
                // Subtracting the stored total means only the new portion is offered. For example,
                // with 10 already handled and an overscrollDelta of 25, the value 15 goes through
                // scrollingLogic.f and scrollingLogic.j.
                val unconsumedDelta = scrollingLogic.j(scrollingLogic.f(overscrollDelta - previousOverscroll.element))
                val consumedOverscroll = scrollingLogic.f(scrollingLogic.i(nestedScrollScope.b(NestedScrollSource.b, unconsumedDelta)))
                // Only the consumed part is added. If 15 is offered and 6 comes back, the stored
                // total becomes 16, so a repeat call with 25 offers 9.
                previousOverscroll.element += consumedOverscroll
                return Unit
            }
            2 -> {
                // Kinds 2 to 16 and 18 follow this pattern: p1 is the Composer, p2 is unused, and
                // the final Int comes from RecomposeScopeImplKt.a with a constant that is fixed
                // for each kind.
                ConfirmFromSection(first as String, second as String, third as String, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            3 -> {
                // Casts to function types are unchecked because generics are erased. A lambda with
                // the wrong parameter type passes this cast and fails only when ChartSection calls
                // it.
                ChartSection(first as ChartRendererView.Model, second as Function1<Any?, Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(385))
                return Unit
            }
            4 -> {
                HistoryOrderItem(first as HistoryOrderRendererView.Model, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            5 -> {
                BankSelectorBottomSheet(first as List<*>, second as Function1<Any?, Unit>, third as Function0<Unit>, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            6 -> {
                BankSelectorRow(first as DepositListItem.IntermediaryBank, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            7 -> {
                DetailsList(first as List<*>, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(385))
                return Unit
            }
            8 -> {
                DetailsActions(first as Function0<Unit>, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            9 -> {
                WalletAndRecipientCard(first as FiatWalletWithdrawModel, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(385))
                return Unit
            }
            10 -> {
                // Both captures are cast to State<*>. Their value types are never checked here.
                CurrenciesCollectionScreen(first as State<*>, second as State<*>, third as Function1<Any?, Unit>, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            11 -> {
                HostSelector(first as Host, second as Function1<Any?, Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(433))
                return Unit
            }
            12 -> {
                AffiliateProgramContent(first as MutableState<*>, second as Function0<Unit>, third as Function0<Unit>, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            13 -> {
                ErrorContent(first as ErrorDescription, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            14 -> {
                showKycDialog(first as KycStatus, second as Function0<Unit>, third as Function1<Any?, Unit>, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            15 -> {
                ThrowableErrorContent(first as Throwable, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            16 -> {
                // Unlike most branches, the third capture here is a SheetState rather than a
                // Modifier.
                PageDialogSheet(first as DialogPageContent, second as Function0<Unit>, third as SheetState, p1 as Composer, RecomposeScopeImplKt.a(49))
                return Unit
            }
            17 -> {
                // This is the only branch that returns something other than Unit. Both Bitmap
                // arguments may be null, and the casts accept null.
                return IntercomNotificationHandler.a(first as Context, second as IntercomPushData.DeepLinkPushData, third as TaskStackBuilder, p1 as Bitmap?, p2 as Bitmap?)
            }
            18 -> {
                showOrderRow(first as DashboardHistoryItem.OrderRow, second as Function0<Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            else -> {
                // The captured Function2 is cast unchecked, so its parameter types are not
                // verified.
                RiskHeader(first as RiskModel, second as Function2<Any?, Any?, Unit>, third as Modifier, p1 as Composer, RecomposeScopeImplKt.a(385))
                return Unit
            }
        }
    }
}
