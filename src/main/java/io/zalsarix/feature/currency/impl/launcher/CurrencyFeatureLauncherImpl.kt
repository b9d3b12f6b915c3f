/*
 * Shows the currency picker either as a fragment dialog through an activity's fragment manager or
 * as a Compose bottom sheet. The sheet gets its view model from the caller's view model store
 * owner, passing the destiny as default arguments, and starts loading currencies once. It then
 * renders the picker content with three callbacks. Each callback animates the sheet closed and
 * calls onDismiss only after that hide finishes with the sheet no longer visible. When the content
 * leaves composition, the view model state is reset.
 */
package io.zalsarix.feature.currency.impl.launcher

import android.app.Activity
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.currency.api.launcher.CurrencyFeatureLauncher
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.feature.currency.impl.models.CurrencyDialogModel
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogContent
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import kotlinx.coroutines.launch
import timber.log.Timber

class CurrencyFeatureLauncherImpl : CurrencyFeatureLauncher {

    override fun launch(activity: Activity) {
        // The cast throws ClassCastException for any activity that is not a FragmentActivity;
        // after it, the smart cast gives access to supportFragmentManager.
        activity as FragmentActivity

        // The fragment is built lazily by the factory lambda, and this path always uses the
        // CLASSIC destiny whatever the caller wants.
        DialogUtils.showSingleDialog2(
            manager = activity.supportFragmentManager,
            tag = "CurrencyDialogFragment",
            fragmentFactory = {
                CurrencyDialogFragment.newInstance(CurrencyDestiny.CLASSIC)
            },
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun CurrencyDialog(
        destiny: CurrencyDestiny,
        onDismiss: () -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        // With partial expansion skipped, the sheet opens fully and hide() goes straight to the
        // hidden state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The owner is read here at the call site and then used inside the sheet content.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        ZalsarixBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
        ) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()

            // Throws IllegalStateException when the composition provides no view model store
            // owner.
            val owner = checkNotNull(viewModelStoreOwner)
            // Extras start from the owner's default creation extras when it offers them, otherwise
            // from empty ones, and DEFAULT_ARGS_KEY then carries the destiny under
            // "EXTRA_CURRENCY_DESTINY" for FACTORY. Since the instance lives in the owner's store,
            // these extras only take effect when the view model is first created there.
            val viewModel: CurrencyDialogViewModel = viewModel(
                viewModelStoreOwner = owner,
                factory = CurrencyDialogViewModel.FACTORY,
                extras = MutableCreationExtras(
                    if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                ).apply {
                    set(
                        DEFAULT_ARGS_KEY,
                        bundleOf("EXTRA_CURRENCY_DESTINY" to destiny)
                    )
                },
            )

            // The Unit key makes loading run once when the content enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                viewModel.loadCurrencies()
            }

            HeaderRowLabel(stringResource(R.string.settings_display_currency))

            Spacer(modifier = Modifier.height(8.dp))

            // Each callback is remembered with the values it captures as keys, so a new lambda is
            // built only when one of those values changes.
            CurrencyDialogContent(
                state = viewModel.state,
                onFiatSelected = remember(viewModel, scope, sheetState, onDismiss) {
                    { currency ->
                        viewModel.onFiatChanged(currency)
                        // Hide the sheet first and report the dismissal once it is no longer visible
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also runs when the hide coroutine is cancelled,
                            // so the visibility check keeps onDismiss from firing while the sheet
                            // is still shown.
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                    }
                },
                onOtherCurrenciesClick = remember(scope, sheetState, onDismiss, context, destiny) {
                    { action ->
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                        // The activity starts at once, without waiting for the hide animation, and
                        // receives the destiny and the action value as extras.
                        context.startActivity(Intent(context, CurrenciesCollectionActivity::class.java).putExtra("EXTRA_CURRENCY_DESTINY", destiny).putExtra("EXTRA_ACTIVE_CODES", action))
                    }
                },
                onError = remember(scope, sheetState, onDismiss, onError) {
                    { error: Throwable ->
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                        // The error is reported right away, while onDismiss follows only after the
                        // sheet has finished hiding.
                        onError(error)
                    }
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Keyed on the view model, so this runs when the content leaves composition or the
            // instance changes. Because the view model outlives the sheet in its store, the next
            // sheet starts from CurrencyDialogModel(true) instead of the last shown state.
            DisposableEffect(viewModel) {
                onDispose {
                    Timber.Forest.tag("sys_currency").d("CurrencyDialogViewModel.release()")
                    viewModel.state.value = CurrencyDialogModel(true)
                }
            }
        }
    }
}
