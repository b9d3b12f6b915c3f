package io.zalsarix.feature.support.api.di

import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.feature.support.api.launcher.SupportFeatureLauncher

/**
 * Public contract of the support feature: the support session and the way to open the support chat.
 */
interface SupportFeatureApi {
    val supportInteractor: SupportInteractor

    val supportFeatureLauncher: SupportFeatureLauncher
}
