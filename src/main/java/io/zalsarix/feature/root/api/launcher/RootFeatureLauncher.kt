package io.zalsarix.feature.root.api.launcher

import android.content.Context

/**
 * Contract for starting the root flow from any Context.
 */
interface RootFeatureLauncher {
    /**
     * Launches the root navigation flow.
     * @param context Context to launch the activity from.
     * @param newTask Whether the activity should be started in a new, cleared task.
     */
    fun launch(context: Context, newTask: Boolean)
}
