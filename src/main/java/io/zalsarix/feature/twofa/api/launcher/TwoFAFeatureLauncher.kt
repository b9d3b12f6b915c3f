package io.zalsarix.feature.twofa.api.launcher

import android.content.Context
import android.content.Intent

/**
 * Интерфейс для запуска экранов 2FA.
 * Позволяет запускать экраны без знаний о конкретных Activity.
 */
interface TwoFAFeatureLauncher {

    /**
     * Запускает экран основной настройки 2FA.
     *
     * @param context Контекст вызывающего Activity/Fragment.
     */
    fun launchMainTwoFa(context: Context)
    fun launchEmail(context: Context)
    fun launchGoogle(context: Context)
    fun launchPhoneDisable(context: Context)
    /**
     * Returns the intent without starting it, so the caller chooses how to launch; type travels as
     * the EXTRA_TYPE extra.
     */
    fun createProtectionIntent(context: Context, type: Int): Intent

    companion object
}
