/*
 * Sends splash analytics down two channels and keeps no state between calls. Login completion and
 * the AF login go through the injected AnalyticsGateway. Errors and the two wrong-value events go
 * straight to the static Analytics tracker.
 */
package io.zalsarix.feature.splash.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine
import io.zalsarix.lib.analytics.Analytics

class SplashAnalyticsPluginImpl(private val gateway: AnalyticsGateway) : SplashAnalyticsPlugin {
    override fun logLoginComplete() {
        // Built as a DD-engine event that always carries type=tg.
        gateway.logEvent(
            AnalyticsEvent(engine = Engine.DD, eventName = "login_complete")
                .addParam("type", "tg")
        )
    }

    override fun logError(throwable: Throwable, showToUser: Boolean) {
        // Each value is turned into a string here, and case is always startFlow whatever the
        // caller passes.
        Analytics.trackEvent(
            "splash_error", mapOf(
                "case" to "startFlow",
                "isShowToUser" to showToUser.toString(),
                "cause" to throwable.toString()
            )
        )
    }

    override fun logAfLogin() {
        // Sent to the AF engine by name, without building an AnalyticsEvent.
        gateway.sendToEngine(Engine.AF, "af_login")
    }

    override fun logWrongPushToken() {
        Analytics.trackEvent("wrong_push_token_telegram_sign_in")
    }

    override fun logWrongAfUid() {
        Analytics.trackEvent("wrong_af_uid_telegram_in")
    }
}
