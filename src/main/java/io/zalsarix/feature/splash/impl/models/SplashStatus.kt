/*
 * UI state of the splash screen: loading, waiting on the permission prompt, routed somewhere, or
 * failed with a displayable error description. Every variant is marked immutable so Compose can
 * skip unchanged state.
 */
package io.zalsarix.feature.splash.impl.models

import androidx.compose.runtime.Immutable
import io.zalsarix.lib.core.error.models.ErrorDescription

@Immutable
sealed interface SplashStatus {

    @Immutable
    data class Success(
        val route: SplashRoute,
    ) : SplashStatus

    @Immutable
    data class Failed(
        val errorDescription: ErrorDescription,
    ) : SplashStatus

    @Immutable
    object InProgress : SplashStatus

    @Immutable
    object WaitingPermission : SplashStatus
}
