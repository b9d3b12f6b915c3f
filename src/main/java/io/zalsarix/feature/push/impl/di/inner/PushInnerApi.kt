/*
 * Extends the public push feature API with getters for the push repository and the notification
 * deeplink launcher.
 */
package io.zalsarix.feature.push.impl.di.inner

import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.push.impl.domain.NotificationDeeplinkLauncher
import io.zalsarix.feature.push.impl.domain.PushRepository

interface PushInnerApi : PushFeatureApi {
    fun getPushRepository(): PushRepository
    fun getDeeplinkLauncher(): NotificationDeeplinkLauncher
}
