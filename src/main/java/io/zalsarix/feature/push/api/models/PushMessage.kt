package io.zalsarix.feature.push.api.models

/**
 * The data payload of a received push message.
 */
data class PushMessage(
    val dataMap: Map<String, String>,
    val pushServiceType: PushServiceType
)
