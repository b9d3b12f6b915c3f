package io.zalsarix.feature.push.api.models

/**
 * A received push: its data payload and the service that delivered it.
 */
data class PushMessage(val data: Map<String, String>, val pushServiceType: PushServiceType)
