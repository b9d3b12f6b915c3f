/*
 * Forwards tutorial events to eltenix as integer codes. Start, skip and complete send the fixed
 * values 0, -1 and -2.
 */
package io.zalsarix.feature.analytics.impl.domain

import com.eltenix.analytics.external.analytics.DTDAnalytics
import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin

class ElteNixTutorialInnerPluginImpl :
    ElteNixTutorialInnerPlugin {
    override fun startTutorial() {
        DTDAnalytics.tutorial(0)
    }

    override fun completeTutorial() {
        DTDAnalytics.tutorial(-2)
    }

    override fun skipTutorial() {
        DTDAnalytics.tutorial(-1)
    }

    /**
     * The step is passed through unchanged, so step 0 looks the same as a start and negative steps
     * can match the skip or complete codes.
     */
    override fun tutorialStep(step: Int) {
        DTDAnalytics.tutorial(step)
    }
}
