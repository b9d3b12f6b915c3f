/*
 * Shows the message in the given host, suspending until the snackbar is dismissed.
 */
package io.zalsarix.feature.pin.protection.impl.presentation

import androidx.compose.material3.SnackbarHostState

internal suspend fun showPincodeSnackbar(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(
        message = message,
    )
}
