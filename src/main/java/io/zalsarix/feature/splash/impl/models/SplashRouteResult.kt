/*
 * Domain outcome of the splash flow: either a chosen route or the thrown error.
 */
package io.zalsarix.feature.splash.impl.models

sealed interface SplashRouteResult {
    data class Success(
        val route: SplashRoute,
    ) : SplashRouteResult

    data class Failed(
        val throwable: Throwable,
    ) : SplashRouteResult
}
