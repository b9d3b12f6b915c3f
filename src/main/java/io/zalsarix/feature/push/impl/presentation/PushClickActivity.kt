/*
 * Turns a tapped push notification into app navigation. createIntent packs the push data into a
 * URI whose query values are Base64-encoded, and onCreate decodes them back into a map. If that
 * map holds a campaignId and the user is signed in, it marks the campaign as read in the
 * background. The activity then finishes itself and either hands a matching deeplink runner to a
 * waiting callback or opens the splash screen, stashing the runner's payload when there is no
 * callback.
 */
package io.zalsarix.feature.push.impl.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.push.api.models.CampaignStatus
import io.zalsarix.feature.push.impl.di.inner.PushInnerApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.splash.api.di.SplashFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import java.nio.charset.StandardCharsets
import timber.log.Timber

class PushClickActivity : Activity() {

    /**
     * The lazy properties use LazyThreadSafetyMode.NONE, which holds as long as they are only read
     * on the main thread, as in onCreate.
     */
    private val tokenStorage by lazy(LazyThreadSafetyMode.NONE) {
        FeatureUtils.getFeature(this, TokenApi::class.java).getTokenStorage()
    }

    private val pushRepository by lazy(LazyThreadSafetyMode.NONE) {
        FeatureUtils.getFeatureChecked(
            this,
            PushFeatureApi::class.java,
            PushInnerApi::class.java
        ).getPushRepository()
    }

    private val rxSchedulers by lazy(LazyThreadSafetyMode.NONE) {
        FeatureUtils.getFeature(this, ReactiveApi::class.java).rxSchedulersProvider
    }

    private val deeplinkLauncher by lazy(LazyThreadSafetyMode.NONE) {
        FeatureUtils.getFeatureChecked(
            this,
            PushFeatureApi::class.java,
            PushInnerApi::class.java
        ).getDeeplinkLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("sys_lifecycle")
        Timber.d(
            "PushClickActivity.onCreate() taskId=$taskId isTaskRoot=$isTaskRoot"
        )

        val data = mutableMapOf<String, String>()
        try {
            // queryParameterNames throws UnsupportedOperationException for a non-hierarchical URI,
            // which is what the catch handles. A missing value decodes from an empty string.
            intent.data?.queryParameterNames?.forEach {
                val value = String(
                    Base64.decode(
                        intent.data?.getQueryParameter(it) ?: "",
                        Base64.URL_SAFE
                    ),
                    StandardCharsets.UTF_8
                )
                data[it] = value
            }
        } catch (e: UnsupportedOperationException) {
            // The raw map text from createIntent goes into the error report only. Decoding stops
            // at the first failure, and navigation below goes ahead with whatever was decoded.
            val original = intent.getStringExtra(KEY_ORIGINAL_PAYLOAD)
            Analytics.recordError(
                IllegalArgumentException("Не удалось распознать uri: $original", e)
            )
        }

        val campaignIdFromPayload = data["campaignId"]


        // The status update needs both a non-empty campaign id and a signed-in user. Otherwise
        // nothing is sent.
        if (!campaignIdFromPayload.isNullOrEmpty()) {
            if (tokenStorage.isAuthorized()) {
                pushRepository.updateCampaignStatus(
                    campaignId = campaignIdFromPayload,
                    login = tokenStorage.getLogin2(),
                    status = CampaignStatus.READ
                )
                    .subscribeOn(rxSchedulers.ioScheduler)
                    .observeOn(rxSchedulers.mainScheduler)
                    .subscribe(RxUtils.onCompleteAction) { error ->
                        Timber.e(error)
                    }
            }
        }
        // When this activity is the root of its task, the whole task is removed rather than left
        // empty. Finishing only marks the activity, so the rest of onCreate still runs.
        if (isTaskRoot) {
            finishAndRemoveTask()
        } else {
            finish()
        }
        val deeplinkCenter = deeplinkLauncher.deeplinkCenter
        // An empty map skips the runner lookup, so a push without data always falls through to the
        // splash launch.
        val runner = if (data.isNotEmpty()) {
            deeplinkCenter.findRunner(data)
        } else {
            null
        }
        val callback = deeplinkCenter.getRunnerCallback()

        // A registered callback takes the runner directly. If there is a runner but no callback,
        // its payload is kept in deeplinkCenter for later before the splash launch. If there is no
        // runner, the splash opens without parameters.
        if (callback != null && runner != null) {
            callback.invoke(runner)
        } else {
            if (callback == null && runner != null) {
                deeplinkCenter.setParams(params = runner.payload)
            }
            val splashFeatureApi =
                (applicationContext as FeatureContainer).getFeature(SplashFeatureApi::class.java)
            splashFeatureApi.launcher.launch(applicationContext,)
        }
    }

    override fun onDestroy() {
        Timber.tag("sys_lifecycle")
        Timber.d("PushClickActivity.onDestroy()")
        super.onDestroy()
    }


    companion object {
        private const val KEY_ORIGINAL_PAYLOAD = "KEY_ORIGINAL_PAYLOAD"

        /**
         * Each value is encoded as UTF-8 and then URL-safe Base64, which onCreate reverses:
         * {"campaignId" to "42"} comes back as {"campaignId" to "42"}. setPackage limits the
         * intent to this app.
         */
        fun createIntent(context: Context, map: Map<String, String>): Intent {
            val uri = Uri.Builder().scheme("json").apply {
                map.forEach { e ->
                    appendQueryParameter(
                        e.key,
                        Base64.encodeToString(
                            e.value.toByteArray(),
                            Base64.URL_SAFE
                        )
                    )
                }
            }.build()
            return Intent(context, PushClickActivity::class.java).apply {
                setPackage(context.packageName)
                data = uri
                putExtra(KEY_ORIGINAL_PAYLOAD, map.toString())
            }
        }
    }
}
