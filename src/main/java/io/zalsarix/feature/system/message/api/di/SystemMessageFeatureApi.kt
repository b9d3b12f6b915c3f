/*
 * Exposes the system-message feature to other modules through the launcher it hands out.
 */
package io.zalsarix.feature.system.message.api.di

import io.zalsarix.feature.system.message.api.launcher.SystemMessageFeatureLauncher

/** Публичный API feature-system-message. */
interface SystemMessageFeatureApi {

    fun launcher(): SystemMessageFeatureLauncher

}
