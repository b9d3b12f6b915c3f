package io.zalsarix.feature.push.api.models

/**
 * A device token issued by a push service.
 */
data class PushToken(
    val token: String,
    val pushServiceType: PushServiceType
)
