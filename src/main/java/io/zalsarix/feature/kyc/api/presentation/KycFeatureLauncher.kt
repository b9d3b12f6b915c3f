/*
 * Starts the KYC flow from an activity, either reporting failures through onError or opening it
 * for a given KycStatus.
 */
package io.zalsarix.feature.kyc.api.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import io.zalsarix.feature.kyc.api.domain.models.KycStatus

interface KycFeatureLauncher {
    fun launch(activity: Activity, onError: (Throwable) -> Unit)
    fun launchWithStatus(activity: FragmentActivity, status: KycStatus)
}
