package io.zalsarix.feature.dashboard.impl.presentation.composable

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the dashboard as fully drawn on every resume of the screen's lifecycle; does nothing
 * without a hosting activity. The view models are registered on the lifecycle beside it.
 */
internal class DashboardLifecycleObserver(private val activity: Activity?) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        activity?.reportFullyDrawn()
    }
}
