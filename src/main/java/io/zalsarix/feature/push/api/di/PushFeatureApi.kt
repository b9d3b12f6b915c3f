/*
 * Entry points other modules use to reach the token, dispatch, service-callback and launcher parts
 * of the push feature.
 */
package io.zalsarix.feature.push.api.di

import io.zalsarix.feature.push.api.PushServiceDelegate
import io.zalsarix.feature.push.api.PushTokenInteractor
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.push.api.launcher.PushFeatureLauncher

interface PushFeatureApi {

    fun getTokenInteractor(): PushTokenInteractor

    fun getPushInteractor(): PushInteractor

    fun getPushServiceDelegate(): PushServiceDelegate

    fun getFeatureLauncher(): PushFeatureLauncher
}
