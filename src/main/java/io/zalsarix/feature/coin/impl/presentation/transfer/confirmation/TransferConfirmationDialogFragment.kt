/*
 * Shows the transfer confirmation as a Compose bottom sheet that opens expanded. createContent
 * first adds a sheet callback that can pin the sheet open while dragging. It then returns a
 * ComposeView that renders TransferConfirmationContent from the view model's state, with three
 * callbacks. Two are TransferConfirmationCallback instances with selectors 0 and 1. The third
 * starts SuccessTransferActivity with extras from the view model's arguments and then dismisses
 * the dialog. The view model is created lazily from a shared factory on first access, which
 * happens inside setContent.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.casheron.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import android.content.Intent
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

class TransferConfirmationDialogFragment : BottomDialogFragment() {

    /**
     * The callback reads this flag each time the state changes, so setting it after the sheet is
     * created still takes effect. While it stays false, dragging behaves normally.
     */
    var expandOnDrag = false

    override fun getTheme() = R.style.Theme_Zalsarix_BottomSheetDialog_EdgeToEdge

    override val initialState = BottomSheetBehavior.STATE_EXPANDED

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        // If dialog is null or is not a BottomSheetDialog, no callback is added, but the content
        // is still built and returned.
        with(dialog as? BottomSheetDialog) {
            this?.behavior?.apply {

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Snap back to expanded as soon as the user starts dragging
                        if (expandOnDrag && newState == BottomSheetBehavior.STATE_DRAGGING) {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition lives until the view tree's lifecycle is destroyed, not until the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent{
                ZalsarixTheme {
                    // The success launch copies amount, coin format, fee, recipient and transfer
                    // type into extras. dismiss runs only after startActivity has been called.
                    TransferConfirmationContent(viewModel.state, TransferConfirmationCallback(this@TransferConfirmationDialogFragment, 0) as (Boolean) -> Unit,
                        { viewModel.arguments.run { startActivity(Intent(requireContext(), SuccessTransferActivity::class.java).putExtra("EXTRA_AMOUNT", amount).putExtra("EXTRA_COIN_FORMAT", cryptoCurrency.coinFormat)
                            .putExtra("EXTRA_FEE", fee).putExtra("EXTRA_RECIPIENT", recipient).putExtra("EXTRA_TRANSFER_TYPE", transferType)) }; dismiss() }, TransferConfirmationCallback(this@TransferConfirmationDialogFragment, 1) as (String) -> Unit)
                }
            }
        }
    }

    override fun getTitle() = getString(R.string.transfer_confirmation_dialog_title)

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getViewModel")
    internal val viewModel: TransferConfirmationViewModel by viewModels(
        factoryProducer = { TransferConfirmationViewModel.viewModelFactory }
    )

    companion object
}
