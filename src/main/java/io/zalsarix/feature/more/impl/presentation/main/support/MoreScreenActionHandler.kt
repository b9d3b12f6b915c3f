/*
 * Serves as the More screen's event callback, turning each MoreEvent into navigation or feature
 * launches before handing it to MoreViewModel. Feature launchers are looked up through
 * ServiceLocator each time an event arrives. KYC launches that depend on an Activity are skipped
 * when no suitable activity is present. Pin-protection screens are opened through the supplied
 * result launcher, so their result returns to that launcher's registered callback. LaunchDashboard
 * is handled here alone; every other event reaches the view model, and DismissActionDialog reaches
 * it only after its launch.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel
import io.zalsarix.feature.pin.protection.api.di.PinProtectionFeatureApi
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter
import io.zalsarix.lib.core.essential.panic

/**
 * Converts UI events into domain and navigation actions.
 */
internal class MoreScreenActionHandler(
    private val viewModel: MoreViewModel,
    private val router: BottomNavigationRouter,
    private val context: Context,
    private val bottomNavigationViewModel: BottomNavigationViewModel,
    private val activity: Activity?,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (MoreEvent) -> Unit {

    override fun invoke(event: MoreEvent) {
        when (event) {

             is MoreEvent.DismissActionDialog -> {
                 // Ids 1 to 9, except 4, each start one feature flow. Null launches nothing, and
                 // any other id ends in panic() before the view model sees the event.
                 when(event.actionId){
                     null -> Unit
                     2 -> ServiceLocator.application
                         .getFeature(TwoFAFeatureApi::class.java).provideLauncher()
                         .launchEmail(context = context)

                     // The KYC launch needs an Activity, so nothing starts when it is null. Launch
                     // errors go to the bottom navigation error state.
                     1 ->{
                         if(activity != null) {
                             ServiceLocator.application.getFeature(KycFeatureApi::class.java).launcher.launch(activity = activity , onError = bottomNavigationViewModel::setError)
                         }
                    }
                    3 -> ServiceLocator.application
                        .getFeature(TwoFAFeatureApi::class.java).provideLauncher()
                        .launchGoogle(context = context)
                     5 -> ServiceLocator.application
                         .getFeature(TwoFAFeatureApi::class.java).provideLauncher()
                         .launchMainTwoFa(context = context)
                     8 -> {
                         // This launch needs a FragmentActivity and always opens with
                         // VERIFICATION_DENIED, whatever KYC status the model holds.
                         if(activity is FragmentActivity) {
                             ServiceLocator.application.getFeature(KycFeatureApi::class.java).launcher.launchWithStatus(activity = activity , status = KycStatus.VERIFICATION_DENIED)
                         }
                     }
                     // Ids 6 and 7 both build the same pin-protection intent and send it through
                     // resultLauncher.
                     6 -> {
                         val intent = ServiceLocator.application.getFeature(PinProtectionFeatureApi::class.java).launcher.createIntent(context)
                         resultLauncher.launch(intent)

                     }
                     7 -> {
                         val intent = ServiceLocator.application.getFeature(PinProtectionFeatureApi::class.java).launcher.createIntent(context)
                         resultLauncher.launch(intent)

                     }
                     9 ->{
                         ServiceLocator.application
                             .getFeature(TwoFAFeatureApi::class.java).provideLauncher()
                             .launchPhoneDisable(context = context)
                     }
                     else->panic()
                 }


                // This runs after any launch above, and only if the id did not reach panic().
                viewModel.obtainEvent(event)
            } 
            // Attaches bottom navigation through the router only; the view model never receives
            // this event.
            MoreEvent.LaunchDashboard -> {
                router.attachBottomNavigation(context = context)
            }

            is MoreEvent.OnErrorChange -> {
                // Only a null throwable is passed on here, which clears the bottom navigation
                // error; a non-null one reaches only the view model.
                if (event.throwable == null) bottomNavigationViewModel.setError(event.throwable)

                viewModel.obtainEvent(event)
            }
            else -> viewModel.obtainEvent(event)
        }
    }
}
