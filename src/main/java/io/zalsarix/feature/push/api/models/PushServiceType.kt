package io.zalsarix.feature.push.api.models

/**
 * The push service a message or token came from.
 */
enum class PushServiceType {
    FIREBASE
}
