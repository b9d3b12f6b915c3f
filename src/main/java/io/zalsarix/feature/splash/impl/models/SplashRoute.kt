/*
 * Closed set of destinations the splash screen can route to, marked immutable for Compose.
 */
package io.zalsarix.feature.splash.impl.models

import androidx.compose.runtime.Immutable

@Immutable
sealed interface SplashRoute {

    @Immutable
    object Deeplink : SplashRoute

    @Immutable
    object Dashboard : SplashRoute

    @Immutable
    object SignIn : SplashRoute

    @Immutable
    object SetupLanguage : SplashRoute
}
