package io.zalsarix.feature.deeplink.api

/**
 * Where a deeplink came from: an in-app route, a push notification, or a link from outside the app.
 */
enum class DeeplinkGateway {
    INTERNAL,
    NOTIFICATION,
    EXTERNAL
}
