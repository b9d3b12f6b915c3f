package io.zalsarix.feature.system.message.api.launcher

import android.content.Context

/**
 * Публичный launcher для запуска юнита
 */
interface SystemMessageFeatureLauncher {

    /**
     * Starts the unit from the given context, which must be able to start activities.
     */
    fun launch(context: Context)

}
