/*
 * Dispatches a PinSetupEvent. The two terminal events act directly on the activity, and every
 * other event is forwarded to the activity's view model.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup

import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer

internal class PinSetupEventHandler(
    private val activity: PinSetupActivity,
) : (PinSetupEvent) -> Unit {

    override fun invoke(event: PinSetupEvent) {
        when (event) {
            // app exit from all activities
            PinSetupEvent.OnLogout -> {
                // finishAffinity closes this activity and those below it in its task. The activity
                // object can still serve as the context for launching the user feature.
                activity.finishAffinity()
                // The cast requires the Application to implement FeatureContainer, or it throws
                // ClassCastException.
                val applicationContext = activity.applicationContext as FeatureContainer
                applicationContext.getFeature(UserFeatureApi::class.java).userFeatureLauncher.launchWithFlag(activity, false)
            }

            PinSetupEvent.SuccessFinish -> {
                activity.setResult(PinSetupActivity.KEY_RESULT_OK)
                activity.finish()
            }

            else -> activity.viewModel.obtainEvent(event)
        }
    }
}
