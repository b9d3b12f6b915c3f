/*
 * Runs the splash start flow, yielding a route or a failure.
 */
package io.zalsarix.feature.splash.impl.domain

import io.zalsarix.feature.splash.impl.models.SplashRouteResult

interface SplashInteractor {

    suspend fun startFlow(permissionEnabled: Boolean, telegramToken: String?): SplashRouteResult

}
