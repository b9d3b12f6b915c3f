// Stand-in for the Sumsub identity-check SDK (not served by any registry here). It shows no
// verification screens: launch() checks that it has an access token (asking the expiration handler
// for one when it has none), reports the SDK's start to the event handler, or the missing token to
// the error handler.
package com.sumsub.sns.core

import android.app.Activity
import com.sumsub.sns.core.data.listener.SNSEvent
import com.sumsub.sns.core.data.listener.SNSEventHandler
import com.sumsub.sns.core.data.listener.TokenExpirationHandler
import java.util.Locale

class SNSMobileSDK private constructor(
    private val accessToken: String?,
    private val tokenExpirationHandler: TokenExpirationHandler?,
    private val onError: ((Throwable) -> Unit)?,
    private val eventHandler: SNSEventHandler?
) {
    fun launch() {
        val token = accessToken?.takeIf { it.isNotBlank() } ?: tokenExpirationHandler?.onTokenExpired()
        if (token.isNullOrBlank()) {
            onError?.invoke(IllegalStateException("No access token"))
            return
        }
        eventHandler?.onEvent(SNSEvent.SNSEventAnalytics(mapOf("eventName" to "msdk:init")))
    }

    class Builder(activity: Activity) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var onError: ((Throwable) -> Unit)? = null
        private var eventHandler: SNSEventHandler? = null

        fun withAccessToken(accessToken: String?, onTokenExpiration: TokenExpirationHandler) = apply {
            this.accessToken = accessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        /** The stand-in shows no screens, so the locale changes nothing. */
        fun withLocale(locale: Locale) = apply { }

        fun withHandlers(onError: ((Throwable) -> Unit)? = null) = apply { this.onError = onError }

        fun withEventHandler(eventHandler: SNSEventHandler) = apply { this.eventHandler = eventHandler }

        fun build() = SNSMobileSDK(accessToken, tokenExpirationHandler, onError, eventHandler)
    }
}
