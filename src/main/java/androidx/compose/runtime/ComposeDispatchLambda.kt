/*
 * Bundles many small no-argument callbacks into one Function0 class. Each instance holds an
 * integer kind and two captured values, and invoke picks a branch by kind, casts both values to
 * the types that branch expects, and acts on them. The branches cover Compose composition
 * bookkeeping and error-location lookup, WorkManager and image-decoding steps, and screen actions
 * such as dismissing dialogs, forwarding events to view models and launching deep links. The
 * branches share no state; any state lives in the captured objects. Many branches return Unit
 * explicitly, and the others return whatever their last call yields, such as the list from kind 2
 * or the drawable from kind 7.
 */
package androidx.compose.runtime

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.view.Window
import androidx.collection.MutableScatterSet
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecodeUtils
import coil.decode.ImageDecoderDecoder
import coil.decode.`ImageDecoderDecoder$decode$lambda$3$$inlined$decodeDrawable$1`
import coil.decode.ImageSource
import coil.decode.SourceImageSource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.OrderConfirmationDialogFragmentRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogFragment
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardRoute
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepEvent
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepEvent
import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepViewModel
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepEvent
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepViewModel
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.date.picker.models.DatePickerEvent
import io.zalsarix.lib.common.date.picker.presentation.endOfDayMillis
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.core.error.models.ErrorDescription
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.design.system.models.createSwap
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.PoweredBy
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import kotlin.jvm.internal.Ref
import lambdas.DispatchCallback
import okio.RealBufferedSource
import timber.log.Timber

/**
 * Pairs a branch selector with two untyped values and checks nothing at construction, so a kind
 * whose branch expects other types fails with ClassCastException only when invoke runs.
 */
class ComposeDispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Any kind outside 0 to 28, negative values included, falls through to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val composer = first as ComposerImpl
            val state = second as MovableContentStateReference
            composer.j0(state.a, state.g, state.b, true)
            Unit
        }
        1 -> {
            val scope = first as MutableScatterSet<*>
            val composition = second as ControlledComposition
            // Visit every occupied entry of the set's open-addressing table.
            val elements = scope.b
            val metadata = scope.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skips a whole word when every byte has its top bit set and its lowest bit
                    // clear, because then no byte can be below 128; otherwise the bytes are
                    // checked one by one.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // (i - lastIndex).inv() ushr 31 is 1 only when i >= lastIndex, so count is
                        // 7 for the last scanned word and 8 for every earlier one. For example,
                        // with 3 metadata Longs, lastIndex is 1: word 0 checks bytes 0..7 and word
                        // 1 checks bytes 0..6.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128 marks an occupied slot, and its element sits at i *
                            // 8 + j; for example, word 2 byte 3 maps to elements[19].
                            if ((slot and 0xffL) < 128L) {
                                composition.t(elements[(i shl 3) + j])
                            }
                            // Shifts so that the next slot's byte lands in the low eight bits.
                            slot = slot shr 8
                        }
                        // Only the last word has a count of 7, so this ends the scan right after
                        // it.
                        if (count != 8) {
                            break
                        }
                    }
                    // Reached when the last word was skipped by the whole-word test, so the inner
                    // break never ran.
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            Unit
        }
        2 -> {
            val context = first as CompositionErrorContextImpl
            val node = second
            val composer = context.a
            val slots = composer.d
            var location: ObjectLocation? = null
            // With composer.D false, no search happens and the branch yields an empty list.
            if (!composer.D) {
                emptyList<Any?>()
            } else {
                // Find the group or slot holding the node, then build its stack trace.
                val reader = slots.d()
                try {
                    var group = 0
                    // Groups are searched in index order and the first match wins. A group's own
                    // value is checked before its slots, so a group-level hit records a null slot
                    // index. A value matches by identity (===), either directly or when it is a
                    // RememberObserverHolder whose a field is the node.
                    search@ while (group < slots.b) {
                        if (reader.l(group)) {
                            val value = reader.n(group)
                            if (value === node || (value as? RememberObserverHolder)?.a === node) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        // The group's slots run from SlotTableKt.c(group, groups) up to the int at
                        // offset 4 of the next group's five-int record, or up to reader.e for the
                        // last group. For example, group 2 ends at groups[3 * 5 + 4], which is
                        // groups[19].
                        val slotStart = SlotTableKt.c(group, groups)
                        val nextGroup = group + 1
                        val slotEnd = if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e
                        for (slotIndex in 0 until slotEnd - slotStart) {
                            val value = reader.h(group, slotIndex)
                            if (value === node || (value as? RememberObserverHolder)?.a === node) {
                                location = ObjectLocation(group, slotIndex)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    // Called in finally, so it runs whether the search ends with a match, runs out
                    // of groups, or throws.
                    reader.c()
                }
                val found = location
                if (found != null) {
                    val group = found.a
                    val slotIndex = found.b
                    val sourceInformation = if (!composer.D) {
                        emptyList<Any?>()
                    } else {
                        val stackReader = slots.d()
                        try {
                            // Builds the trace from the found group and slot index; the slot index
                            // is null when the group itself matched.
                            ComposeStackTraceBuilderKt.c(
                                stackReader,
                                group,
                                slotIndex,
                            )
                        } finally {
                            stackReader.c()
                        }
                    }
                    (sourceInformation as Collection<Any?>) + (composer.l0() as Iterable<Any?>)
                } else {
                    emptyList<Any?>()
                }
            }
        }
        3 -> {
            val dialogNavigator = first as DialogNavigator
            val backStackEntry = second as NavBackStackEntry
            dialogNavigator.e(backStackEntry, false)
            Unit
        }
        4 -> {
            val baseConstraintController = first as BaseConstraintController<*>
            val listener = second as `BaseConstraintController$track$1$listener$1`
            val tracker = baseConstraintController.a
            // Holding the lock on tracker.c makes the remove and the emptiness test one step for
            // any code that also synchronizes on tracker.c.
            synchronized(tracker.c) {
                // tracker.d() runs only when this listener was present and was the last one.
                // Removing a listener that is already gone, or one of several, leaves it uncalled.
                if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                    tracker.d()
                }
            }
            Unit
        }
        5 -> {
            val name = first as String
            val workManagerImpl = second as WorkManagerImpl
            val database = workManagerImpl.d
            // Schedulers.b runs only after database.n returns; if that step throws, scheduling is
            // skipped.
            database.n(androidx.camera.core.processing.c_2(database, name, workManagerImpl, 7))
            Schedulers.b(workManagerImpl.c, workManagerImpl.d, workManagerImpl.f)
            Unit
        }
        6 -> {
            val workManagerImpl = first as WorkManagerImpl
            val uuid = second as UUID
            // Uses the same order as kind 5: first the database step for this UUID, then
            // Schedulers.b with the same three workManagerImpl fields.
            workManagerImpl.d.n(androidx.activity.h(21, workManagerImpl, uuid))
            Schedulers.b(workManagerImpl.c, workManagerImpl.d, workManagerImpl.f)
            Unit
        }
        7 -> {
            val imageDecoderDecoder = first as ImageDecoderDecoder
            val isDrawable = second as Ref.BooleanRef
            val drawable = Ref.ObjectRef<ImageDecoder?>()
            // The variable is reassigned when wrapping applies, so the finally closes whichever
            // source was actually decoded.
            var source: ImageSource = imageDecoderDecoder.a
            // Wrapping happens only when imageDecoderDecoder.c is true and GifDecodeUtils.a
            // accepts the source's bytes. The bytes are then read through
            // FrameDelayRewritingSource into a new SourceImageSource.
            if (imageDecoderDecoder.c) {
                if (GifDecodeUtils.a(source.i())) {
                    val frameDelaySource = FrameDelayRewritingSource(source.i())
                    val bufferedSource = RealBufferedSource(frameDelaySource)
                    val context = imageDecoderDecoder.b.a
                    source = SourceImageSource(bufferedSource, coil.decode.b_2(context, 1), null)
                }
            }
            // The decodeDrawable callback may fill drawable with an ImageDecoder. On both success
            // and failure, that decoder is closed if set, and then the source is closed.
            try {
                // The branch returns whatever decodeDrawable returns.
                ImageDecoder.decodeDrawable(
                    imageDecoderDecoder.a(source),
                    `ImageDecoderDecoder$decode$lambda$3$$inlined$decodeDrawable$1`(drawable, imageDecoderDecoder, isDrawable),
                )
            } finally {
                drawable.element?.close()
                source.close()
            }
        }
        8 -> {
            val range = first as DateRangePickerState
            val state = second as (DatePickerEvent) -> Unit
            val startDate = range.j()
            val endDate = range.g()
            // Nothing is sent until both ends of the range are chosen.
            if (startDate != null && endDate != null) {
                val endMillis = endDate.toLong()
                // Moves the start to local midnight in the system zone; in UTC, 1_700_000_000_000
                // (22:13:20 on its day) becomes 1_699_920_000_000.
                val sDate = Instant.ofEpochMilli(startDate.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .with(LocalTime.MIN)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
                // The end goes through endOfDayMillis rather than the midnight conversion used for
                // the start.
                val eDate = endMillis.endOfDayMillis()
                state.invoke(
                    DatePickerEvent.SelectRange(
                        sDate,
                        eDate,
                    ),
                )
            }
            Unit
        }
        9 -> {
            val fragment = first as OrderConfirmationDialogFragmentRestyle
            val newOrder = second as NewOrder
            val viewModel = fragment.viewModel
            (viewModel.value as CoinsExchangeViewModel).confirmOrder(
                newOrder.fromExchangeAsset,
                newOrder.toExchangeAsset,
                newOrder.orderAmount,
                newOrder.isBuyOrder,
                newOrder.rateId,
            )
            // Dismisses only after confirmOrder returns; if it throws, the dialog stays open.
            fragment.dismiss()
        }
        10 -> {
            val onEvent = first as (AccountDetailsInputEvent) -> Unit
            val field = second as FieldState
            // Sends only the field of the clicked FieldState, not the whole state.
            onEvent(AccountDetailsInputEvent.OnFieldClick(field.field))
        }
        11 -> {
            val onItemClick = first as (WithdrawalMethod) -> Unit
            val event = second as WithdrawalMethod
            onItemClick(event)
        }
        12 -> {
            val context = first as Context
            val fragment: BottomSheetDialogFragment = second as TransferConfirmationDialogFragment
            ServiceLocator.application.getFeature(DeeplinkApi::class.java).getDeeplinkLauncher()
                .launch(context, "TransferConfirmationDialogFragment")
            // The deep link is launched before the dialog is dismissed.
            fragment.dismiss()
        }
        13 -> {
            val onEvent = first as (ContractSigningEvent) -> Unit
            val context = second as Context
            onEvent(ContractSigningEvent.OnQuestionnaireClick(context))
        }
        14 -> {
            val viewModel = first as DashboardViewModel
            val event = second as DashboardEvent
            val currentModelState = viewModel.getModelState()
            // Any DashboardEvent other than OnWalletClick throws ClassCastException here.
            val walletClickEvent = event as DashboardEvent.OnWalletClick
            // Only route changes; every other part of the current model state is copied unchanged.
            viewModel.updateModel(
                currentModelState.copy(
                    route = DashboardRoute.LaunchWallet(
                        walletClickEvent.cryptoCode,
                        walletClickEvent.cryptoName,
                        walletClickEvent.isFiat,
                    ),
                ),
            )
            Unit
        }
        15 -> {
            val context = first as Context
            val intent = second as Intent
            // Only ActivityNotFoundException is caught; any other failure of startActivity
            // propagates to the caller.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No activity can handle the intent; nothing to do.
            }
            Unit
        }
        16 -> {
            val viewModel = first as CodeStepViewModel
            val onBackPressed = second as () -> Unit
            // The view model gets the back event before the supplied back action runs; kinds 17
            // and 18 keep the same order.
            viewModel.obtainEvent(CodeStepEvent.OnBackPressed)
            onBackPressed()
        }
        17 -> {
            val viewModel = first as PasswordStepViewModel
            val onBackPressed = second as () -> Unit
            viewModel.handleEvent(PasswordStepEvent.OnBackPressed)
            onBackPressed()
        }
        18 -> {
            val viewModel = first as StartStepViewModel
            val onBackPressed = second as () -> Unit
            viewModel.handleEvent(StartStepEvent.OnBackPressed)
            onBackPressed()
        }
        19 -> {
            val activity = first as Activity?
            val onStatusReceived = second as (Any?) -> Unit
            // With a null activity, nothing is launched and onStatusReceived is never called.
            if (activity != null) {
                ServiceLocator.application.getFeature(KycFeatureApi::class.java)
                    .getLauncher()
                    .launch(activity, DispatchCallback(onStatusReceived, 18))
            }
            Unit
        }
        20 -> {
            val lastClickTimeClick = first as Ref.LongRef
            val valueState = second as MutableState<*>
            val currentTimeClick = System.currentTimeMillis()
            // Ignores clicks within 500 ms of the last accepted one. With the last click at 1_000,
            // a click at 1_400 is dropped, while one at 1_500 runs and moves the last click to
            // 1_500.
            if (currentTimeClick - lastClickTimeClick.element >= 500L) {
                lastClickTimeClick.element = currentTimeClick
                // The action is read from the state at click time, so the most recently stored
                // lambda is the one that runs.
                val value = valueState.value
                (value as (() -> Unit)).invoke()
            }
            Unit
        }
        21 -> {
            val context = first as Context
            val errorDescription = second as ErrorDescription
            ErrorUtils.logErrorShown(
                context.javaClass.simpleName,
                errorDescription,
                "",
            )
            Unit
        }
        22 -> {
            val onSwapInputDirectionClick = first as (Any?) -> Unit
            val lastInputState = second as InputAmountState
            Timber.Forest.tag("sys_io")
            Timber.Forest.f("AmountTextField swapInputDirectionButton click: will call createSwap")
            // createSwap is applied to the input state captured when this callback was built, not
            // to a state read at click time.
            onSwapInputDirectionClick(lastInputState.createSwap())
        }
        // Kinds 23 to 28 and the else branch each forward both captured values to a single call
        // and return its result.
        23 -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
        24 -> AudioPermissionHandlerKt.a(first as Context, second as MutableState<*>)
        25 -> ArticleResultRowComponentKt.a(
            first as Function1<Any?, Unit>,
            second as ArticleSearchResultRow.ArticleResultRow,
        )
        26 -> ArticleRowComponentKt.c(
            first as Function1<Any?, Unit>,
            second as CollectionDetailsRow.ArticleRow,
        )
        27 -> CollectionRowComponentKt.a(first as Function1<Any?, Unit>, second as CollectionRowData)
        28 ->
            HomeScreenKt.d(
                first as Window,
                second as State<Boolean>,
            )
        else ->
            HomeScreenKt.b(
                first as PoweredBy,
                second as Context,
            )
    }
}
