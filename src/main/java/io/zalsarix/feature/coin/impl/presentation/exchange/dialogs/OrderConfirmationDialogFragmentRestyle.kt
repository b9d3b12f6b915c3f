/*
 * Hosts the exchange confirmation sheet as a bottom dialog that draws with Compose. newInstance
 * stores the order in the arguments, createComposeView reads it back and renders
 * OrderConfirmationContent inside the app theme, and accepting forwards the order's fields to the
 * view model scoped to the activity before the sheet is dismissed. Because the view model is
 * shared with the activity, the confirmation reaches the same state as the exchange screen.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.design.system.dialog.ComposeMigrationBottomDialogFragment
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class OrderConfirmationDialogFragmentRestyle: ComposeMigrationBottomDialogFragment() {

    private val viewModel : CoinsExchangeViewModel by activityViewModels()
    private val cancelOnTouchOutside = true
    /**
     * The flag is a constant true, so the sheet always reports full height.
     */
    override fun isFullHeight(): Boolean
        = cancelOnTouchOutside

    override fun createComposeView(): ComposeView {
        // Reads the order with the typed getParcelable on Android 13 or later and the deprecated
        // form before that; a missing argument or missing order throws IllegalStateException.
        val newOrder = arguments?.let {
            if (VersionUtils.isAndroid13OrLater()) {
                it.getParcelable("EXTRA_NEW_ORDER", NewOrder::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<NewOrder>("EXTRA_NEW_ORDER")
            } } ?: throw IllegalStateException("Required value was null.")

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view rather than to the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ZalsarixTheme {
                // On accept, the order's source, target, amount, buy flag and rate id go to the
                // view model, and the sheet is then dismissed.
                OrderConfirmationContent(
                    order = newOrder,
                    onAccept = { viewModel.run { onOrderConfirmationClicked(newOrder.fromExchangeAsset, newOrder.toExchangeAsset, newOrder.orderAmount, newOrder.isBuyOrder, newOrder.rateId) }; dismiss() }
                )
            } }
        }
    }

    companion object {

        /** The sheet that asks to confirm [order] before it is created. */
        fun newInstance(order: NewOrder) = OrderConfirmationDialogFragmentRestyle().apply {
            // The key must match the one read in createComposeView.
            arguments = Bundle().apply { putParcelable("EXTRA_NEW_ORDER", order) }
        }
    }
}
