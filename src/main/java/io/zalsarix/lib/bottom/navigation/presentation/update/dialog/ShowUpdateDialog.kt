/*
 * Picks the dialog that matches an UpdateDialog value and routes its buttons to the
 * activity-scoped BottomNavigationViewModel: update and install actions start work there, while
 * dismiss and cancel call refreshState.
 */
package io.zalsarix.lib.bottom.navigation.presentation.update.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel

/**
 * LocalActivity.current must be a non-null ComponentActivity, or the cast throws.
 */
@Composable
internal fun showUpdateDialog(dialog: UpdateDialog) {
    // The activity's instance, the one the screen showing this dialog reads.
    val viewModel: BottomNavigationViewModel = viewModel(LocalActivity.current as ComponentActivity,
        factory = BottomNavigationViewModel.Factory
    )
    val activity = LocalActivity.current

    // The critical dialog has no refreshState path, because its only callback starts the critical
    // update.
    when(dialog){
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
