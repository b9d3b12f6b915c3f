package io.zalsarix.feature.push.api.models

/**
 * The service a push message or token came from.
 */
enum class PushServiceType {
    FIREBASE
}
