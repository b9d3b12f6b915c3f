package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel

@Composable
internal fun showUpdateDialog(dialog: UpdateDialog) {
    // The ViewModel is scoped to the nearest ViewModelStoreOwner, so callers under that owner
    // share this instance.
    val viewModel: BottomNavigationViewModel = viewModel(
        factory = BottomNavigationViewModel.Factory
    )
    val activity = LocalActivity.current

    when(dialog){
        // The critical dialog has no cancel path, so refreshState is never reached from it.
        UpdateDialog.CRITICAL_UPDATE -> criticalUpdateDialog(onUpdate = { viewModel.onStartCriticalUpdate(activity = activity) })
        UpdateDialog.UPDATE -> updateDialog(
            onUpdate = { viewModel.onStartUpdate(activity = activity) },
            onDismiss = { viewModel.refreshState() }
        )
        UpdateDialog.INSTALL -> installDialog(
            onInstall = { viewModel.onInstallUpdate() },
            onCancel = { viewModel.refreshState() }
        )
    }
}
