/*
 * Holds a DeeplinkCenter as a public read-only property and declares no other members.
 */
package io.zalsarix.feature.push.impl.domain

import io.zalsarix.feature.deeplink.api.DeeplinkCenter

class NotificationDeeplinkLauncher(
    val deeplinkCenter: DeeplinkCenter
) {
}
