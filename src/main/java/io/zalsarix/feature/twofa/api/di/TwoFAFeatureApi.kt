package io.zalsarix.feature.twofa.api.di

import io.zalsarix.feature.twofa.api.launcher.TwoFAFeatureLauncher

/**
 * Интерфейс для публичного доступа к функциональности фича-модуля Two Factor Authentication (2FA).
 * Используется другими модулями для получения доступа к публичным компонентам.
 */
interface TwoFAFeatureApi {

    /**
     * Возвращает реализацию [TwoFAFeatureLauncher] для запуска экранов 2FA.
     */
    fun provideLauncher(): TwoFAFeatureLauncher
}
