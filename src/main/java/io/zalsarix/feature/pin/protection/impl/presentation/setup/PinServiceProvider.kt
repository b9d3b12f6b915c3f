/*
 * Resolves the PIN setup view model's dependencies from a Class token. The extension property
 * builds a provider from the Application under APPLICATION_KEY and wraps it in an
 * already-initialised Lazy; the !! throws if that key is absent. getService answers three types
 * from feature APIs in the container and builds a new BiometricAvailabilityCheck on each call.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup

import android.app.Application
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.session.api.di.SessionFeatureApi
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * The services the PIN setup view model takes, looked up by type in the application's feature
 * container (the application must be a FeatureContainer).
 */
internal val CreationExtras.viewModelFactoryProvider: Lazy<PinServiceProvider>
    get() = lazyOf(PinServiceProvider(this[APPLICATION_KEY]!!))

internal class PinServiceProvider(private val application: Application) {

    // Cast again on every access, so an application context that is not a FeatureContainer fails
    // with ClassCastException at the first lookup.
    private val features: FeatureContainer
        get() = application.applicationContext as FeatureContainer

    // Class objects are matched by equality, so only these four exact types resolve; any other
    // type, even a supertype, reaches error() and throws IllegalStateException.
    fun <T> getService(type: Class<T>): T = type.cast(
        when (type) {
            DispatchersProvider::class.java -> features.getFeature(CoroutinesApi::class.java).dispatchersProvider
            BiometricAvailabilityCheck::class.java -> BiometricAvailabilityCheck(application)
            PreferencesContainer::class.java -> features.getFeature(PreferencesApi::class.java).getPreferencesContainer()
            SessionInteractor::class.java -> features.getFeature(SessionFeatureApi::class.java).getSessionInteractor()
            else -> error("No service $type")
        }
    )!!
}
