/*
 * Application that acts as the feature container. The first getFeature call builds the
 * FeatureHolderManager through the androidx startup initializer and publishes the application to
 * ServiceLocator, and later calls look up holders by class key. onCreate forces the light theme,
 * registers the PIN lock lifecycle, loads feature toggles and starts the coin format setup, all
 * sharing appScope and the dispatchers resolved through getFeature.
 */
package io.zalsarix.wallet

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.format.impl.data.LocalCoinFormatRepository
import io.zalsarix.feature.format.impl.data.RemoteCoinFormatRepository
import io.zalsarix.feature.format.impl.domain.CoinFormatInteractor
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.toggle.api.di.ToggleApi
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolderManager
import io.zalsarix.lib.design.system.presentation.compose.DispatchingAction
import io.zalsarix.lib.environment.BuildConfigUtils
import io.zalsarix.wallet.initializer.DaggerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class WalletApplication : Application(), FeatureContainer {
    /**
     * Null until the first getFeature call, so even the lazies below trigger container setup on
     * first use.
     */
    private var featureHolderManager: FeatureHolderManager? = null

    private val dispatchersLazy: Lazy<DispatchersProvider> = lazy(LazyThreadSafetyMode.NONE) {
        getFeature(CoroutinesApi::class.java).dispatchersProvider
    }

    val preferencesLazy = lazy(LazyThreadSafetyMode.NONE) {
        getFeature(PreferencesApi::class.java).getPreferencesContainer()
    }

    /**
     * SupervisorJob keeps a failing child, such as the toggle load, from cancelling other children
     * of this scope.
     */
    private val appScope: CoroutineScope = CoroutineScope(SupervisorJob())


    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> getFeature(key: Class<T>): T {
        if (featureHolderManager == null) {
            featureHolderManager =
                AppInitializer.getInstance(this).initializeComponent(DaggerInitializer::class.java)
            ServiceLocator.application = this
        }
        val feature = featureHolderManager!!.holders[key]
        // A missing key throws IllegalStateException; the cast is unchecked, so a holder of the
        // wrong type fails only where the caller uses the result.
        return checkNotNull(feature) { "не удалось найти фичу с ключом = $key" }.get() as T
    }

    inline fun <reified T> getFeature(): T = getFeature(T::class.java)

    fun initFeatureToggles() {
        val interactor = getFeature(ToggleApi::class.java).toggleInteractor()
        // Debug builds apply the toggles saved on the debug screen over the built-in ones, synchronously,
        // before any screen reads them (duplicate built-in keys still throw here).
        if (BuildConfigUtils.isDebug()){
            // getOrThrow rethrows any load failure, so in debug it escapes onCreate and stops
            // startup.
            FeatureToggleHolder.toggles = interactor.loadMergedToggles().getOrThrow()
            return
        }
        // Release builds load off the main thread: the coroutine starts on the main dispatcher,
        // reads on the IO one, then assigns the toggles back on main; until then, and on failure,
        // the holder keeps its earlier toggles.
        val context = dispatchersLazy.value.mainDispatcher
        appScope.launch(
            context = context
        ) {
            withContext(dispatchersLazy.value.ioScheduler) {
                interactor.loadMergedToggles()
            }
                .onSuccess {
                    FeatureToggleHolder.toggles = it
                }
                .onFailure {
                    Analytics.recordError(it)
                }
        }
    }

    override fun onCreate() {
        // force the light theme for the whole app
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate()
        // Registered in onCreate, before any activity exists, so the lifecycle counters start from
        // zero.
        registerActivityLifecycleCallbacks(ActivityWalletLifecycle(DispatchingAction(this, 2)))
        initFeatureToggles()
        // Fills CoinFormatLibrary (local cache first, then the server) for every amount the screens format.
        val dispatchers = dispatchersLazy.value
        CoinFormatInteractor(appScope, dispatchers, LocalCoinFormatRepository(dispatchers),
            RemoteCoinFormatRepository(getFeature(RemoteServiceFeatureApi::class.java).brokerRepository, dispatchers)).initialize(this)
    }

    companion object {
        const val initFlag :Int = 0

        /** Starts the AML check (the dashboard's AML panel) through the AML feature's launcher. */
        fun startAmlFlow(context: Context) {
            // Relies on ServiceLocator.application, which the first getFeature call sets; onCreate
            // makes such a call, so this works once it has run.
            ServiceLocator.application.getFeature(AmlFeatureApi::class.java).launcher.launchFromContext(context)
        }
    }
}
