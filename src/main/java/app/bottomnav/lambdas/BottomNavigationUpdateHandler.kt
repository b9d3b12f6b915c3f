/*
 * Routes one callback value into the bottom navigation view model as a single callable, with the
 * actionType fixed at construction deciding how the untyped value is cast and which state field
 * changes. Each branch changes state through MutableStateFlow.update, which reapplies the copy
 * until its compare-and-set succeeds.
 */
package app.bottomnav.lambdas

import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import kotlinx.coroutines.flow.update

class BottomNavigationUpdateHandler(
    private val viewModel: BottomNavigationViewModel,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if the value is not an Int, so action 0 must
                // only receive a tab index.
                val idx = value as Int
                viewModel.mutableState.update { it.copy(selectedTab = idx) }
            }
            1 -> {
                // Only true opens the install dialog, and false leaves the current dialog state as
                // it was.
                value as Boolean
                val show = value
                if (show) {
                    viewModel.mutableState.update { it.copy(updateDialog = UpdateDialog.INSTALL) }
                }
            }
            2 -> {
                // The nullable cast lets null through, and null falls into the empty else branch,
                // so no state changes.
                val updateType = value as ApplicationUpdateType?
                when (updateType) {
                    ApplicationUpdateType.UPDATE -> {
                        viewModel.mutableState.update { it.copy(updateDialog = UpdateDialog.UPDATE) }
                        // Only a regular update notifies the interactor, after the dialog state is
                        // set, and a critical update only changes the dialog.
                        viewModel.appUpdateInteractor.onUpdateAvailable()
                    }
                    ApplicationUpdateType.CRITICAL_UPDATE -> {
                        viewModel.mutableState.update { it.copy(updateDialog = UpdateDialog.CRITICAL_UPDATE) }
                    }
                    else -> {}
                }
            }
            3 -> {
                // Action 3 writes the error straight into state, while every other unmatched
                // action goes through setError.
                viewModel.mutableState.update { it.copy(error = value as Throwable) }
            }
            else -> viewModel.setError(value as Throwable)
        }
    }
}
