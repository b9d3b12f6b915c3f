/*
 * Maps the domain outcome to UI state. A route is kept as is, and a failure's throwable is
 * converted into an error description by ErrorUtils.
 */
@file:JvmName("SplashStatusKt")

package io.zalsarix.feature.splash.impl.models

import io.zalsarix.lib.common.presentation.ErrorUtils

internal fun SplashRouteResult.toSplashStatus() = when (this) {
    is SplashRouteResult.Success -> SplashStatus.Success(
        route = route
    )

    is SplashRouteResult.Failed -> SplashStatus.Failed(
        errorDescription = ErrorUtils.toErrorDescription(throwable)
    )
}
