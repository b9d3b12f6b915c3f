/*
 * Base activity that hooks every screen into shared app features. It wraps the base context with
 * LokaliseContextWrapper. In onCreate it initializes language and analytics, clears notifications
 * and attaches a BaseActivityViewModel to the lifecycle. It then shows that model's system
 * messages as dialogs and registers its deeplink runners while the activity is started. A subclass
 * hands its active AppViewModel to setCurrentModel. Any event on that model's eventsFlow launches
 * the contract-signing activity, and a RESULT_OK result calls retryPendingOperation on whichever
 * model is current when the result arrives.
 */
package io.zalsarix.lib.common.presentation.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.lokalise.sdk.LokaliseContextWrapper

import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.common.presentation.BaseActivityViewModel
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.dialog.SystemMessageDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class BaseComposeActivity : AppCompatActivity() {

    /**
     * The factory receives this activity's class simple name. viewModels calls it only when the
     * ViewModelStore holds no instance yet, so the same model is reused across configuration
     * changes.
     */
    private val viewModel by viewModels<BaseActivityViewModel> { viewModelFactory { initializer { BaseActivityViewModel(javaClass.simpleName, application) } } }

    /**
     * Resolved on the first getLoadingState() call rather than at construction. Every later call
     * returns that same networkAvailable flow.
     */
    private val loadingState : Lazy<StateFlow<Boolean>> = lazy {
        viewModel.networkAvailable
    }

    /**
     * Null means no signing events are collected. Assigning a new model cancels collection from
     * the previous model's eventsFlow through flatMapLatest.
     */
    val currentModel = MutableStateFlow<AppViewModel?>(null)


    /**
     * Registered in a field initializer, so it is in place before the activity starts. Only
     * RESULT_OK triggers a retry, and only on the model current at that moment, which may not be
     * the one that emitted the event. If the model is null, nothing is retried.
     */
    val signingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK) currentModel.value?.retryPendingOperation()
    }

    /**
     * Final, so no subclass can replace the wrapped context that all resource lookups from this
     * activity go through.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))

    }


    /**
     * Each feature lookup casts applicationContext to FeatureContainer, which throws
     * ClassCastException if the Application does not implement it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onCreate() taskId=$taskId isTaskRoot=$isTaskRoot")
        super.onCreate(savedInstanceState)
        (applicationContext as FeatureContainer).getFeature(LanguageFeatureApi::class.java).languageInteractor.initLanguage(this)
        Analytics.init(this)
        (applicationContext as FeatureContainer).getFeature(PushFeatureApi::class.java).getPushInteractor().clearNotifications(this)
        lifecycle.addObserver(viewModel)
        // The activity is the LiveData owner, so messages reach the dialog only while it is at
        // least started.
        viewModel.systemMessages.observe(this) { message ->
            DialogUtils.showSingleDialog2(supportFragmentManager, "SystemMessageDialogFragment") { SystemMessageDialogFragment().apply { arguments = bundleOf("KEY_SYSTEM_MESSAGE" to message) } }
        }

        // flowWithLifecycle stops collecting below STARTED and resumes on each start. Every runner
        // is registered with deeplinkCenter under this class's simple name.
        lifecycleScope.launch {
            viewModel.deeplinkEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { runner ->
                    (applicationContext as FeatureContainer).getFeature(DeeplinkApi::class.java).deeplinkCenter
                        .register(this@BaseComposeActivity.javaClass.simpleName, this@BaseComposeActivity, runner)
                }

        }
        lifecycleScope.launch {

            // The emitted value is ignored, so any event from the current model launches the
            // signing intent. Events emitted while the activity is stopped are not collected here.
            currentModel.flatMapLatest { it?.eventsFlow ?: emptyFlow() }
                .flowWithLifecycle(lifecycle,Lifecycle.State.STARTED)
                .collect {
                    signingLauncher.launch(
                        (applicationContext as FeatureContainer).getFeature(ContractSigningFeatureApi::class.java).launcher
                            .createIntent(this@BaseComposeActivity)
                    )
                }
        }

    }

    /**
     * Runs on every start, including the return from the signing activity.
     */
    override fun onStart() {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onStart()")
        super.onStart()
        (applicationContext as FeatureContainer)
            .getFeature(LanguageFeatureApi::class.java)
            .languageInteractor
            .showLanguageDialog(this)

    }

    /**
     * These final callbacks only log and call super, so subclasses cannot override them.
     */
    final override fun onResume() {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onResume()")
        super.onResume()
    }

    final override fun onPause() {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onPause()")
        super.onPause()
    }

    final override fun onStop() {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onStop()")
        super.onStop()
    }

    final override fun onDestroy() {
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onDestroy()")
        super.onDestroy()
    }

    @CallSuper
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onNewIntent()")
    }
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.tag("sys_lifecycle").d("${this::class.java.simpleName}.onSaveInstanceState()")
    }

    fun getLoadingState():StateFlow<Boolean>  = loadingState.value
    /**
     * Passing null stops collection of signing events. The retry after a signing result uses
     * whatever value is set here at that moment.
     */
    fun setCurrentModel(model: AppViewModel?) {
        currentModel.value =model
    }
}
