package io.zalsarix.feature.more.api.di

import io.zalsarix.feature.more.api.launcher.MoreFeatureLauncher

/**
 * Public contract of the More feature; other features get only its launcher.
 */
interface MoreFeatureApi {
    val moreFeatureLauncher: MoreFeatureLauncher
}
