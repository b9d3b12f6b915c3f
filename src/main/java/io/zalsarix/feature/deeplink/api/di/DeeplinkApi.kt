package io.zalsarix.feature.deeplink.api.di

import io.zalsarix.feature.deeplink.api.DeeplinkCenter

/**
 * Public contract of the deeplink feature; other features get only its center.
 */
interface DeeplinkApi {
    val deeplinkCenter: DeeplinkCenter
}
