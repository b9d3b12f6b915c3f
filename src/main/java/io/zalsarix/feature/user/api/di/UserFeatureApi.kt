package io.zalsarix.feature.user.api.di

import io.zalsarix.feature.user.api.launcher.UserFeatureLauncher

/**
 * Public contract of the user feature; other features get only its launcher.
 */
interface UserFeatureApi {
    val userFeatureLauncher: UserFeatureLauncher
}
