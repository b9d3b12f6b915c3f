/*
 * Base for the app's activities: it forces light mode and wraps the context for Lokalise, then
 * sets up shared services in onCreate. That setup covers language, analytics, clearing
 * notifications, and the lifecycle-observing BaseActivityViewModel. Three streams from that view
 * model drive the UI while the activity lives: network state toggles an optional offline banner,
 * deeplink actions are registered with the deeplink center, and system messages open a dialog.
 * Most lifecycle callbacks log under the "sys_lifecycle" tag, and a failed state restore is
 * recorded before being rethrown. A single tracked Toast lets a new toast replace the previous
 * one.
 */
package io.zalsarix.lib.common.presentation.view

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import com.lokalise.sdk.LokaliseContextWrapper
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.push.api.di.PushFeatureApi
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import io.zalsarix.lib.design.system.dialog.SystemMessageDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.common.presentation.BaseActivityViewModel
import io.zalsarix.lib.common.presentation.view.models.EdgeBottomPadding
import io.zalsarix.lib.core.di.FeatureContainer
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), TextOutputProvider {
    /**
     * The factory passes the concrete subclass's simple name, so each activity type gets a view
     * model labelled with its own name.
     */
    private val viewModel: BaseActivityViewModel by viewModels { viewModelFactory { initializer { BaseActivityViewModel(javaClass.simpleName, application) } } }

    override fun attachBaseContext(base: Context) {
        // Always force the light (non-night) UI mode
        val newConfig = Configuration(base.resources.configuration).apply {
            // Only the night bits are replaced; other uiMode bits such as the device type stay as
            // they were, so a night-mode device still resolves non-night resources.
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO
        }
        val configContext = base.createConfigurationContext(newConfig)
        // The light-mode context is built first and then wrapped, so the Lokalise wrapper sits on
        // top of the forced configuration.
        super.attachBaseContext(LokaliseContextWrapper.wrap(configContext))
    }

    /**
     * Holds the last toast shown so the next one can cancel it; cleared in onDestroy.
     */
    var toast: Toast? = null

    companion object {
        const val DEFAULT_CODE = 0

        fun applyNavigationBarPadding(activity: BaseActivity) {
            activity.applyEdgeBottomPadding(EdgeBottomPadding.NAVIGATION_BAR)
        }
    }

    /**
     * Bottom padding choice, traced: keyboard open with inset 800 gives 800 even for ZERO;
     * keyboard closed with ZERO gives 0; otherwise the system-bar bottom, for example 48. If no
     * content root is found, no listener is set.
     */
    fun applyEdgeBottomPadding(padding: EdgeBottomPadding) {
        val rootView = findViewById<View>(android.R.id.content)?.rootView
        rootView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                // The keyboard takes priority over ZERO; the insets are passed on, not consumed.
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    else if (padding == EdgeBottomPadding.ZERO) 0 else bars.bottom
                // Left, top and right always follow the system bars whatever padding mode is
                // chosen.
                view.setPadding(bars.left, bars.top, bars.right, bottom)
                insets
            }
        }
    }

    /**
     * Hook for subclasses, run after super.onCreate and before language setup.
     */
    protected open fun initialize() {

    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("sys_lifecycle")
            .d("${javaClass.simpleName}.onCreate() taskId=$taskId isTaskRoot=$isTaskRoot")
        // Called before super.onCreate so the window is edge-to-edge before any subclass content
        // is laid out.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Every FeatureContainer lookup here casts applicationContext, so the application must
        // implement FeatureContainer or a ClassCastException is thrown.
        initialize()
        (this.applicationContext as FeatureContainer).getFeature(LanguageFeatureApi::class.java)
            .languageInteractor
            .initLanguage(this)

        Analytics.init(this)
        (this.applicationContext as FeatureContainer).getFeature(PushFeatureApi::class.java)
            .getPushInteractor()
            .clearNotifications(this)
        // Registering the view model as an observer lets it react to this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)


        // Collection runs only while at least STARTED and restarts on each start; layouts without
        // offlineTextView simply ignore the updates.
        lifecycleScope.launch {
            viewModel.networkAvailable
                .flowWithLifecycle(this@BaseActivity.lifecycle, Lifecycle.State.STARTED)
                .collect { isAvailable ->
                    val offlineTextView = findViewById<TextView>(R.id.offlineTextView)
                    offlineTextView?.visibility = if (isAvailable) View.GONE else View.VISIBLE
                }
        }

        // Each emitted action is registered with the deeplink center under the activity's class
        // name, only while the activity is started.
        lifecycleScope.launch {
            viewModel.deeplinkEvents
                .flowWithLifecycle(this@BaseActivity.lifecycle, Lifecycle.State.STARTED)
                .collect { action ->
                    (this@BaseActivity.applicationContext as FeatureContainer)
                        .getFeature(DeeplinkApi::class.java)
                        .deeplinkCenter
                        .register(
                            tag = this@BaseActivity.javaClass.simpleName,
                            activity = this@BaseActivity,
                            runner = action
                        )
                }
        }


        // The factory lambda builds the dialog fragment with the message stored under
        // "KEY_SYSTEM_MESSAGE"; DialogUtils also receives a fixed fragment tag.
        viewModel.systemMessages.observe(
            this,
            Observer { message ->
                DialogUtils.showSingleDialog2(supportFragmentManager, "SystemMessageDialogFragment") {
                    SystemMessageDialogFragment().apply { arguments = bundleOf("KEY_SYSTEM_MESSAGE" to message) }
                }
            }
        )
    }

    @CallSuper
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Any failure is wrapped in a StateException naming the activity, recorded, then rethrown,
        // so the crash still happens but carries that name.
        try {
            Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onRestoreInstanceState()")
            super.onRestoreInstanceState(savedInstanceState)
        } catch (ex: Exception) {
            val stateException = StateException(
                name = "${javaClass.simpleName}.onRestoreInstanceState",
                cause = ex
            )
            Analytics.recordError(stateException)
            throw stateException
        }
    }

    @CallSuper
    override fun onDestroy() {
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onDestroy()")
        super.onDestroy()

        if (isFinishing) {

        }

        toast = null
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onNewIntent()")
    }

    @CallSuper
    override fun onPause() {
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onPause()")
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onResume()")
        super.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass writes the state bundle first, and the log entry follows it.
        super.onSaveInstanceState(outState)
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onSaveInstanceState()")
    }

    @CallSuper
    override fun onStart() {
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onStart()")
        // The language dialog check runs on every start, after super.onStart.
        super.onStart()
        (this.applicationContext as FeatureContainer).getFeature(LanguageFeatureApi::class.java)
            .languageInteractor
            .showLanguageDialog(this)
    }

    @CallSuper
    override fun onStop() {
        Timber.tag("sys_lifecycle").d("${javaClass.simpleName}.onStop()")
        super.onStop()
    }

    /** Shows [message] in a dialog with one OK button; [onDismiss] runs when it closes. */
    fun showMessageDialog(message: String, onDismiss: () -> Unit) {
        // The OK button has no listener of its own and just closes the dialog, so onDismiss runs
        // on any dismissal, not only OK.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    protected fun setEdgeToEdgeLayout() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A false value asks for light status-bar icons, suited to a dark background behind the
        // bars.
        WindowInsetsControllerCompat(
            window, window.decorView
        ).isAppearanceLightStatusBars = false

    }

    override fun showToast(message: String) {
        // Cancelling the previous toast makes a new message replace it instead of queuing behind
        // it.
        toast?.cancel()
        val newToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        newToast.show()
        toast = newToast
    }

    override fun showToastFromResId(res: Int) {
        toast?.cancel()
        // The resource is resolved through this activity's context, so the locale and light-mode
        // configuration from attachBaseContext apply.
        val newToast = Toast.makeText(this, getString(res), Toast.LENGTH_LONG)
        newToast.show()
        toast = newToast
    }
}
