/*
 * Shows a bottom dialog that offers the sell action for an asset as a single Compose row. A tap on
 * the row sends its event to the activity-scoped AssetViewModel and then closes the dialog, so the
 * event reaches the view model instance held by the host activity.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.asset.AssetViewModel
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class AssetSellDialogFragment : BottomDialogFragment() {

    companion object {}

    override fun getTitle(): String {
        return getString(R.string.common_sell)
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        // Scoped to the host activity, so events go to the activity's AssetViewModel instance and
        // not to one owned by the dialog.
        val viewModel: AssetViewModel by activityViewModels<AssetViewModel>()
        return ComposeView(requireContext()).apply {
            // Disposes the composition only when the view tree's lifecycle owner is destroyed,
            // which ties it to the fragment view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ZalsarixTheme {
                // The event is forwarded before dismiss() so the view model receives it while the
                // dialog is closing.
                SellExchangeRow(onEvent = { event ->
                    viewModel.obtainEvent(event)
                    dismiss()
                })
            } }
        }
    }
}
