/*
 * A contract for a deeplink hub: it resolves a DeeplinkRunner from a parameter map, keeps pending
 * parameters, and handles parameters against an activity. It also keeps tagged runners and
 * listeners that can be launched or removed by tag.
 */
package io.zalsarix.feature.deeplink.api

import android.app.Activity
import android.content.Context
import io.zalsarix.lib.common.presentation.RunnerCallback

public interface DeeplinkCenter {
    /**
     * Null means no runner matches the given map.
     */
    public fun findRunner(map: Map<String, String>): DeeplinkRunner?

    public fun setParams(params: Map<String, String>)

    public fun handle(activity: Activity, params: Map<String, String>)

    public fun getPendingParams(): Map<String, String>

    public fun register(tag: String, activity: Activity, runner: DeeplinkRunner)

    public fun registerListener(tag: String, callback: RunnerCallback)

    public fun launch(context: Context, tag: String)

    public fun getRunnerCallback(): ((DeeplinkRunner) -> Unit)?

    public fun unregisterListener(tag: String, callback: RunnerCallback)

}
