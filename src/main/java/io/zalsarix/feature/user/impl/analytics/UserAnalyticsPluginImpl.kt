/*
 * Reports user-flow events with fixed names and keeps no state. Some events go through the
 * injected gateway to Engine.DD, either as an AnalyticsEvent with one parameter or through
 * sendToEngine by name alone. The wrong_* events go straight to the static Analytics.trackEvent
 * instead of the gateway.
 */
package io.zalsarix.feature.user.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine
import io.zalsarix.lib.analytics.Analytics

class UserAnalyticsPluginImpl(
    private val gateway: AnalyticsGateway
) : UserAnalyticsPlugin {
    /**
     * The caller's arg is sent unchanged as the tc_password_reset_confirm parameter.
     */
    override fun trackResetPassword(arg: String) {
        gateway.logEvent(
            event = AnalyticsEvent(
                engine = Engine.DD,
                eventName = "tc_reset_password"
            ).addParam("tc_password_reset_confirm", arg)
        )
    }

    /**
     * The type parameter is always form, since no argument can change it.
     */
    override fun trackLoginStart() {
        gateway.logEvent(
            event = AnalyticsEvent(
                engine = Engine.DD,
                eventName = "login_start"
            ).addParam("type", "form")
        )
    }

    /**
     * No parameters are attached, because sendToEngine takes only the engine and the event name.
     */
    override fun trackSetNewPassword() {
        gateway.sendToEngine(
            engine = Engine.DD,
            eventName = "tc_set_new_password"
        )
    }

    override fun trackRegistrationStart() {
        gateway.sendToEngine(
            engine = Engine.DD,
            eventName = "registration_start"
        )
    }

    /**
     * These nine methods pass only an event name, with no engine or parameters. In the interactors
     * shown, they run when the AppsFlyer UID or the push token is empty.
     */
    override fun trackWrongAfUidActivate() {
        Analytics.trackEvent(
            eventName = "wrong_af_uid_activate"
        )
    }

    override fun trackWrongPushTokenActivate() {
        Analytics.trackEvent(
            eventName = "wrong_push_token_activate"
        )
    }

    override fun trackWrongPushTokenSignUp() {
        Analytics.trackEvent(
            eventName = "wrong_push_token_sign_up"
        )
    }

    override fun trackWrongAfUidEmailSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_af_uid_email_sign_in"
        )
    }

    override fun trackWrongPushTokenEmailSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_push_token_email_sign_in"
        )
    }

    override fun trackWrongAfUidGoogleSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_af_uid_google_sign_in"
        )
    }

    override fun trackWrongPushTokenGoogleSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_push_token_google_sign_in"
        )
    }

    override fun trackWrongAfUidAppleSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_af_uid_apple_sign_in"
        )
    }

    override fun trackWrongPushTokenAppleSignIn() {
        Analytics.trackEvent(
            eventName = "wrong_push_token_apple_sign_in"
        )
    }
}
