package io.zalsarix.feature.push.api.models

/**
 * A push token handed out by a push service.
 */
data class PushToken(val token: String, val pushServiceType: PushServiceType)
