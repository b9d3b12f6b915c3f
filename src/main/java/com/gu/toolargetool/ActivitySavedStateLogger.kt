/*
 * Stores an activity's outState when saving is enabled. On the next stop or destroy, it removes
 * that bundle, formats it and logs it. A RuntimeException from formatting or logging is passed to
 * logger.a instead. Fragment bundles are handled by a FragmentSavedStateLogger with the same
 * formatter and logger, registered as each FragmentActivity is created.
 */
package com.gu.toolargetool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.util.HashMap

/**
 * Log the size of the savedInstanceState Bundle for activities.
 */
internal class ActivitySavedStateLogger(private val formatter: Formatter, private val logger: Logger) :
        Application.ActivityLifecycleCallbacks {

    private val fragmentLogger = FragmentSavedStateLogger(formatter, logger)
    /**
     * Holds only bundles not yet reported. A second save for the same activity before it stops
     * replaces the first.
     */
    private val savedStates = HashMap<Activity, Bundle>()

    /**
     * Starts false, so no activity bundle is stored or logged until it is set. The fragment logger
     * starts true.
     */
    internal var saveEnabled = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        fragmentLogger?.let {
            // Registers the fragment logger on activities that host support fragments.
            if (activity is FragmentActivity) {
                activity
                        .supportFragmentManager
                        .Y(it)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // Stop and destroy both report. Because the bundle is removed on the first report, a
        // destroy after a stop logs nothing unless a new save happened in between.
        logSavedState(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (saveEnabled) {
            savedStates[activity] = outState
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        logSavedState(activity)
    }

    private fun logSavedState(activity: Activity) {
        // Removes the bundle before formatting, so it is reported at most once even if formatting
        // throws.
        val bundleToReport = savedStates.remove(activity)
        bundleToReport?.let {
            try {
                logger.log(formatter.b(activity, bundleToReport))
            } catch (e: RuntimeException) {
                logger.a(e)
            }
        }
    }
}
