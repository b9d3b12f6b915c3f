package io.zalsarix.feature.aml.api.launcher

import android.content.Context
import io.zalsarix.lib.common.presentation.view.BaseActivity

/**
 * Лончер для запуска AML фичи.
 */
interface AmlFeatureLauncher {
    
    /**
     * Запускает AML фичу из контекста
     * 
     * @param context контекст для запуска
     */
    fun launchFromContext(context: Context)
    
    /**
     * Запускает AML фичу из Activity
     * 
     * @param activity текущая активити
     */
    fun launchFromActivity(activity: BaseActivity)
}
