/*
 * Reports tutorial progress: start, numbered steps, completion or skip.
 */
package io.zalsarix.feature.analytics.api.domain

interface ElteNixTutorialInnerPlugin {
    fun startTutorial()
    fun completeTutorial()
    fun skipTutorial()
    fun tutorialStep(step:Int)

}
