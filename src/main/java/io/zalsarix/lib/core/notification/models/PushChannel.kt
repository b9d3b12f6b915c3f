package io.zalsarix.lib.core.notification.models

/**
 * Notification channels of the app; [id] is the Android channel id.
 */
enum class PushChannel(val id: String) {
    COMMON("common"),
    TRADING("trading"),
    INFO("info"),
    P2P("p2p"),
    SYSTEM("system"),
}
