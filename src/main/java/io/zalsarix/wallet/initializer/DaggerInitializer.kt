/*
 * Runs as an App Startup initializer. It reads the app's package version, wraps it with the
 * application in ApplicationDetails, and builds the Dagger component from both, returning its
 * FeatureHolderManager.
 */
package io.zalsarix.wallet.initializer

import android.app.Application
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.startup.Initializer
import io.zalsarix.lib.core.di.FeatureHolderManager
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.wallet.di.DaggerAppComponent

/**
 * Builds the application component once per process and hands out its feature holders.
 */
class DaggerInitializer : Initializer<FeatureHolderManager> {

    override fun create(context: Context): FeatureHolderManager {
        val application = context.applicationContext as Application
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        // The long version code is narrowed to Int by toInt(). versionName may be null, so an
        // empty string takes its place.
        val details = ApplicationDetails(
            PackageInfoCompat.getLongVersionCode(info).toInt(),
            info.versionName.orEmpty()
        )
        return DaggerAppComponent.Factory().create(application, details).featureHolderManager()
    }

    /**
     * Returning an empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
