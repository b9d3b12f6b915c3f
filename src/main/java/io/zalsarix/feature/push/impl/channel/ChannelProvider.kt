/*
 * Maps a push category string to a channel: "NOTICE" to SYSTEM, "marketing" to INFO, anything
 * else, null included, to COMMON.
 */
package io.zalsarix.feature.push.impl.channel

import io.zalsarix.lib.core.notification.models.PushChannel

fun String?.toPushChannel(): PushChannel = when (this) {
    "NOTICE" -> PushChannel.SYSTEM
    "broker",
    "wallet",
    "authorization",
    "topic",
    "aml" -> PushChannel.COMMON
    "marketing" -> PushChannel.INFO
    else -> PushChannel.COMMON
}
