/*
 * Declares the in-app update contract. Update availability and the offered update type are
 * observed as hidden Observables, and a check can be started. Immediate, flexible or critical
 * updates start from an activity, and callers can complete or dismiss an update or stop listening.
 */
package io.zalsarix.lib.bottom.navigation.domain

import android.app.Activity
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.reactivex.internal.operators.observable.ObservableHide

interface AppUpdateInteractor {

    fun observeUpdateAvailable(): ObservableHide<Boolean>

    fun checkForUpdate()

    fun startImmediateUpdate(activity: Activity)

    fun startFlexibleUpdate(activity: Activity)

    fun startCriticalUpdate(activity: Activity)

    fun completeUpdate()

    fun dismissUpdateOffer()

    fun observeUpdateType(): ObservableHide<ApplicationUpdateType>

    fun onStop()
}
