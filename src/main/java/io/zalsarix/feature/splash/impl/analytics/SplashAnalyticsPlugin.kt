/*
 * Contract for the splash flow's analytics, where each method logs one kind of event.
 */
package io.zalsarix.feature.splash.impl.analytics

interface SplashAnalyticsPlugin {

    fun logLoginComplete()

    fun logError(throwable: Throwable, showToUser: Boolean)

    fun logAfLogin()

    fun logWrongPushToken()

    fun logWrongAfUid()

    companion object

}
