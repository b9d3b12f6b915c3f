/*
 * Implements one Function1 whose integer kind picks which of many unrelated callbacks runs, each
 * taking its two captured values from first and second and its call argument from o. The branches
 * cover opening a context menu, recording reads and shutting down a Compose recomposer, building
 * navigation options and wiring a nav controller's lifecycle, running WorkManager inserts and
 * updates on an SQLiteConnection, and app screen handlers for KYC checks, transfers, address
 * validation and login routing. Each branch casts its values to the types it expects, so the
 * creator must pair kind with matching first and second values, or the call throws
 * ClassCastException. Most branches return Unit; kinds 4, 5, 6, 14 and 28 return a value. Nothing
 * is kept between calls beyond the three constructor values.
 */
package androidx.compose.foundation.contextmenu

import android.app.Activity
import android.content.Context
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import com.casheron.R
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationEvent
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.address.AddressViewModel
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.showResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnShowResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OuterTransferViewState
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.RefundOrderViewState
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnShowResult as RefundOnShowResult
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.OrderConfirmationDialogFragment
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientViewModel
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.more.impl.presentation.affiliate.`AffiliateProgramScreenKt$CleanAffiliateProgramScreen$lambda$0$0$$inlined$onDispose$1`
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramViewModel
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.ValidationDetails
import io.zalsarix.lib.entity.models.parcelable.Wallet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlin.text.Regex

/**
 * Shared function object: [kind] selects which callback runs, with [first] and [second]
 * as the values it captured.
 */
class DispatchingFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * The casts to generic types such as Function1<Any?, Any?>, MutableState<Boolean>,
     * Navigator<NavDestination> and MutableScatterSet<Any> cannot be checked at runtime because of
     * erasure, so a wrong type argument only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Kinds 0 to 28 each have their own branch; every other value, such as 29 or -1, falls
        // into the else branch and runs the login handler.
        return when (kind) {
            // Kind 0 gets the gesture Offset as o. onOpen runs before the status changes, so the
            // callback still sees the previous status, and the menu then opens at that offset.
            0 -> {
                val onOpen = first as Function0<*>
                val state = second as ContextMenuState
                val offset = o as Offset
                onOpen.invoke()
                state.status = ContextMenuState.Status.Open(offset)
                Unit
            }
            1 -> {
                val composition = first as ControlledComposition
                // second may be null, and then the read is only recorded in the composition.
                // Because modifiedValues is a set, recording the same object twice leaves one
                // entry.
                val modifiedValues = second as MutableScatterSet<Any>?
                composition.recordReadOf(o as Any)
                modifiedValues?.add(o)
                Unit
            }
            // Kind 2 writes closeCause and the ShutDown state under stateLock, so readers holding
            // the lock see both together.
            2 -> {
                val recomposer = first as Recomposer
                val throwable = second as Throwable?
                val runnerJobCause = o as Throwable?
                synchronized(recomposer.stateLock) {
                    // closeCause takes the captured throwable, and o is attached to it as
                    // suppressed only when it is non-null and not a CancellationException.
                    // Example: an IllegalStateException captured with a CancellationException as o
                    // gives an IllegalStateException with no suppressed entry. When the captured
                    // throwable is null, closeCause is null and o is dropped.
                    recomposer.closeCause = throwable?.apply {
                        runnerJobCause
                            ?.takeIf { it !is CancellationException }
                            ?.let { addSuppressed(it) }
                    }
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                Unit
            }
            // Kind 3 fills in a NavOptionsBuilder: enter and exit animations are set to 0, and a
            // graph destination may add a pop-up step.
            3 -> {
                val node = first as NavDestination
                val impl = (second as NavController).impl
                val builder = o as NavOptionsBuilder
                builder.anim {
                    enter = 0
                    exit = 0
                }
                if (node is NavGraph) {
                    // hierarchy yields the node and all its parents. When none of them is the
                    // current destination's parent, navigation crosses into another graph. With no
                    // current destination the parent is null, nothing matches, and changingGraphs
                    // is true.
                    val changingGraphs = node.hierarchy.none { it == impl.currentDestination?.parent }
                    if (changingGraphs && NavController.deepLinkSaveState) {
                        // The pop goes up to the start destination of the controller's root graph
                        // and saves the popped state. This happens only when the graph changes and
                        // NavController.deepLinkSaveState is set.
                        builder.popUpTo(impl.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
                Unit
            }
            // Kind 4 maps a back stack entry through the navigator.
            4 -> {
                val navigator = first as Navigator<NavDestination>
                val navOptions = second as NavOptions?
                val entry = o as NavBackStackEntry
                val destination = entry.destination
                val entryImpl = entry.impl
                val navigatedToDestination = navigator.c(destination, entryImpl.arguments, navOptions)
                // The result of navigator.c decides the return. Null gives null, the same
                // destination as the entry (compared with equals) returns the entry itself, and
                // any other destination gets a new entry from navigator.state, with that
                // destination's default arguments added to the entry's arguments.
                when {
                    navigatedToDestination == null -> null
                    navigatedToDestination == destination -> entry
                    else -> navigator.state.createBackStackEntry(
                        navigatedToDestination,
                        navigatedToDestination.addInDefaultArgs(entryImpl.arguments),
                    )
                }
            }
            // Kind 5 ignores o and returns a new result object that holds the visible entries
            // state and the compose navigator.
            5 -> {
                val visibleEntries = first as State<*>
                val composeNavigator = second as ComposeNavigator
                `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(visibleEntries, composeNavigator)
            }
            // Kind 6 ignores o. It moves the controller's lifecycle observer to lifecycleOwner and
            // returns a new result object.
            6 -> {
                val navController: NavController = first as NavHostController
                val lifecycleOwner = second as LifecycleOwner
                val impl = navController.impl
                val observer = impl.lifecycleObserver
                // Only a changed owner causes work. The observer is removed from the old owner's
                // lifecycle before it is added to the new one, so it is never registered with
                // both. If there is no old owner, the removal is skipped.
                if (lifecycleOwner != impl.lifecycleOwner) {
                    impl.lifecycleOwner?.lifecycle?.removeObserver(observer)
                    impl.lifecycleOwner = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }
            // Kinds 7 to 11, 13 and 15 share one pattern: the entity captured in second goes
            // through the DAO's insert adapter on the connection passed as o, and the branch
            // returns Unit.
            7 -> {
                val dao = first as DependencyDao_Impl
                val dependency = second as Dependency
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfDependency.insert(connection, dependency)
                Unit
            }
            8 -> {
                val dao = first as PreferenceDao_Impl
                val preference = second as Preference
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfPreference.insert(connection, preference)
                Unit
            }
            9 -> {
                val dao = first as SystemIdInfoDao_Impl
                val systemIdInfo = second as SystemIdInfo
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfSystemIdInfo.insert(connection, systemIdInfo)
                Unit
            }
            10 -> {
                val dao = first as WorkNameDao_Impl
                val workName = second as WorkName
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfWorkName.insert(connection, workName)
                Unit
            }
            11 -> {
                val dao = first as WorkProgressDao_Impl
                val workProgress = second as WorkProgress
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfWorkProgress.insert(connection, workProgress)
                Unit
            }
            12 -> {
                // Kind 12 writes the serialized output Data into the output column of the workspec
                // row with the given id. Bind indexes start at 1 and follow the order of the
                // placeholders.
                val output = first as Data
                val id = second as String
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, Data.toByteArrayInternalV1(output))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            13 -> {
                val dao = first as WorkSpecDao_Impl
                val workSpec = second as WorkSpec
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfWorkSpec.insert(connection, workSpec)
                Unit
            }
            // Kind 14 stores the integer code of the WorkInfo state for the row with the given id.
            // Unlike kind 12, it returns a result.
            14 -> {
                val state = first as WorkInfo.State
                val id = second as String
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // This is the last expression of the try block and so the value of the branch.
                    // The count is read before the finally block closes the statement.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val dao = first as WorkTagDao_Impl
                val workTag = second as WorkTag
                val connection = o as SQLiteConnection
                dao.__insertAdapterOfWorkTag.insert(connection, workTag)
                Unit
            }
            // Kind 16 removes the queued block from the handler, which cancels a delayed resume
            // that has not run yet. A block that is no longer queued is left as it is.
            16 -> {
                val handlerContext = first as HandlerContext
                val block = second as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
                handlerContext.handler.removeCallbacks(block)
                Unit
            }
            // Kind 17 destructures the requirements by component order into a required flag and a
            // status.
            17 -> {
                val onVerified = first as Function0<*>
                val viewModel = second as PromoCodeViewModel
                val requirements = o as KycRequirements
                val (kycRequired, status) = requirements
                // Only the case where KYC is required and the user is not verified blocks the
                // flow. In that case the state copy with the new kycStatus is saved under
                // "KEY_STATE" and onVerified does not run. Example: a required flag of false runs
                // onVerified whatever the status.
                if (kycRequired && status != KycStatus.USER_IS_VERIFIED) {
                    viewModel.stateStore.save(viewModel.state.value.copy(kycStatus = status), "KEY_STATE")
                } else {
                    onVerified.invoke()
                }
                Unit
            }
            // Kind 18 ignores o and fills the amount input with the wallet's balance.
            18 -> {
                val activity = first as InnerTransferActivity
                val wallet = second as Wallet
                activity.binding.amountInput.setAmount(wallet.balance)
                Unit
            }
            19 -> {
                val onEvent = first as Function1<Any?, Any?>
                val regex = second as Regex
                val address = o as String
                // Every substring that matches regex is removed from the typed address before the
                // OnAddressChanged event is sent, so the event never carries matching text.
                onEvent.invoke(SimpleAmlVerificationEvent.OnAddressChanged(regex.replace(address, "")))
                Unit
            }
            // Kind 20 makes the same KYC decision as kind 17, but it writes the blocked state
            // through stateStore.update without a key.
            20 -> {
                val onVerified = first as Function0<*>
                val viewModel = second as AddressViewModel
                val requirements = o as KycRequirements
                val (kycRequired, status) = requirements
                if (kycRequired && status != KycStatus.USER_IS_VERIFIED) {
                    viewModel.stateStore.update(viewModel.state.value.copy(kycStatus = status))
                } else {
                    onVerified.invoke()
                }
                Unit
            }
            21 -> {
                val fragment = first as OuterTransferDialogFragment
                val viewState = second as OuterTransferViewState
                // Only an OnShowResult view state is accepted here; any other
                // OuterTransferViewState throws ClassCastException.
                fragment.showResult((viewState as OnShowResult).result)
                Unit
            }
            22 -> {
                val fragment = first as RefundOrderDialogFragment
                val viewState = second as RefundOrderViewState
                // As in kind 21, a view state other than the refund OnShowResult throws
                // ClassCastException.
                fragment.showResult((viewState as RefundOnShowResult).result)
                Unit
            }
            // Kind 23 reads viewModelLazy.value, which creates the view model if needed. It passes
            // the order's five fields to createOrder, and only after that call does it dismiss the
            // dialog.
            23 -> {
                val fragment = first as OrderConfirmationDialogFragment
                val order = second as NewOrder
                (fragment.viewModelLazy.value as CoinsExchangeViewModel).createOrder(
                    order.fromExchangeAsset,
                    order.toExchangeAsset,
                    order.orderAmount,
                    order.isBuyOrder,
                    order.rateId,
                )
                fragment.dismiss()
                Unit
            }
            // Kind 24 pairs the captured field with the submitted text o in one OnFieldValueSubmit
            // event.
            24 -> {
                val onEvent = first as Function1<Any?, Any?>
                val field = second as AccountField
                val value = o as String
                onEvent.invoke(AccountDetailsInputEvent.OnFieldValueSubmit(field, value))
                Unit
            }
            // Kind 25 sends the chosen method to the view model first and then sets the expanded
            // flag to false.
            25 -> {
                val activity = first as FiatWalletWithdrawActivity
                val expanded = second as MutableState<Boolean>
                val method = o as WithdrawalMethod
                activity.viewModel.onEvent(FiatWalletWithdrawEvent.OnRequisiteSelected(method))
                expanded.value = false
                Unit
            }
            // Kind 26 makes the same KYC decision as kinds 17 and 20. A blocked user's status goes
            // to kycStatusEvent. Otherwise transferEvent gets INTERNAL TransferArguments built
            // from the view model's wallet and coin and the captured recipient, with null in the
            // fourth slot.
            26 -> {
                val viewModel = first as RecipientViewModel
                val recipient = second as Recipient
                val requirements = o as KycRequirements
                if (requirements.isKycRequired && requirements.kycStatus != KycStatus.USER_IS_VERIFIED) {
                    viewModel.kycStatusEvent.l(requirements.kycStatus)
                } else {
                    viewModel.transferEvent.l(
                        TransferArguments(viewModel.wallet, viewModel.coin, recipient, null, TransferType.INTERNAL),
                    )
                }
                Unit
            }
            27 -> {
                val viewModel = first as RecipientViewModel
                val address = second as String
                val details = o as ValidationDetails
                // INVALID and EXTERNAL_ADDRESS both show common_invalid_value. LOGIN_OWN and
                // INTERNAL_ADDRESS_OWN show the own-address message. LOGIN_OTHER selects a Phone
                // recipient and INTERNAL_ADDRESS_OTHER an Address recipient, both built from the
                // same captured string.
                when (details) {
                    ValidationDetails.INVALID ->
                        viewModel.errorMessage.l(UniText.Resource(R.string.common_invalid_value))
                    ValidationDetails.LOGIN_OWN,
                    ValidationDetails.INTERNAL_ADDRESS_OWN ->
                        viewModel.errorMessage.l(UniText.Resource(R.string.wallet_send_address_own_address))
                    ValidationDetails.LOGIN_OTHER ->
                        viewModel.selectRecipient(Recipient.Phone(address))
                    ValidationDetails.INTERNAL_ADDRESS_OTHER ->
                        viewModel.selectRecipient(Recipient.Address(address))
                    ValidationDetails.EXTERNAL_ADDRESS ->
                        viewModel.errorMessage.l(UniText.Resource(R.string.common_invalid_value))
                }
                Unit
            }
            // Kind 28 registers the view model as an observer of the owner's lifecycle, then
            // returns a new result object that holds both.
            28 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as AffiliateProgramViewModel
                lifecycleOwner.lifecycle.addObserver(viewModel)
                `AffiliateProgramScreenKt$CleanAffiliateProgramScreen$lambda$0$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    viewModel,
                )
            }
            else -> {
                // Any other kind opens login through the user feature router with the given
                // context and message o.
                val context = first as Context
                val activity = second as Activity?
                val message = o as String
                // The !! throws NullPointerException if the ServiceLocator has no application, and
                // in that case the login screen does not open.
                val application = ServiceLocator.application!!
                application.feature(UserFeatureApi::class.java).router().openLogin(context, message)
                // The activity may be null. Only a non-null activity has its task finished and
                // removed, and only after login has been requested.
                activity?.finishAndRemoveTask()
                Unit
            }
        }
    }
}
