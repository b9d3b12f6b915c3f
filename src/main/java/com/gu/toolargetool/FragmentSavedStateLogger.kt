/*
 * Stores each fragment's latest outState from b. When c or a fires, it removes that bundle and
 * logs the formatted result. A RuntimeException from that step is passed to logger.a.
 */
package com.gu.toolargetool

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.HashMap

/**
 * Log the size of the savedInstanceState Bundle for fragments.
 */
internal class FragmentSavedStateLogger(private val formatter: Formatter, private val logger: Logger) : FragmentManager.FragmentLifecycleCallbacks() {

    private val savedStates = HashMap<Fragment, Bundle>()

    /**
     * Starts true, unlike the activity logger's flag, so fragment bundles are stored right away.
     */
    internal var saveEnabled = true

    override fun c(f: Fragment, fm: FragmentManager) {
        logSavedState(f, fm)
    }

    override fun b(f: Fragment, outState: Bundle) {
        if (saveEnabled) {
            savedStates[f] = outState
        }
    }

    override fun a(f: Fragment, fm: FragmentManager) {
        logSavedState(f, fm)
    }

    private fun logSavedState(f: Fragment, fm: FragmentManager) {
        // Removing first means a fragment's bundle is logged once, even though both c and a
        // report.
        val bundleToReport = savedStates.remove(f)

        bundleToReport?.let {
            try {
                logger.log(formatter.a(f, bundleToReport))
            } catch (e: RuntimeException) {
                logger.a(e)
            }
        }
    }
}
