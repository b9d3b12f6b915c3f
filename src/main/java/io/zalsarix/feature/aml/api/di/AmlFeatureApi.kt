package io.zalsarix.feature.aml.api.di

import io.zalsarix.feature.aml.api.launcher.AmlFeatureLauncher

/**
 * Публичный интерфейс AML фичи
 * Предоставляет лончер фичи
 */
interface AmlFeatureApi {
    /**
     * Лончер AML фичи
     */
    val launcher: AmlFeatureLauncher
}
