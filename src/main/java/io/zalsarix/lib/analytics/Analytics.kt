/*
 * Sends analytics to DTDAnalytics and error reports to Firebase Crashlytics through one singleton.
 * init starts DTDAnalytics with the environment's app key and the lazily built configuration, and
 * a flag makes repeated calls do nothing. trackEvent sends named events with optional string
 * parameters, and recordError reports a throwable and logs it. updatePushCard writes the
 * notification permission and five per-channel flags to the user card.
 */
package io.zalsarix.lib.analytics

import android.app.NotificationManager
import android.content.Context
import com.eltenix.analytics.external.analytics.DTDAnalytics
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration
import com.eltenix.analytics.external.analytics.DTDCustomEventParameters
import com.eltenix.analytics.external.people.DTDUserCard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.android.notifications.isChannelEnabled
import io.zalsarix.lib.core.notification.models.PushChannel
import io.zalsarix.lib.environment.impl.flavor.Dev2DevAppKeyEnvironmentConfig
import kotlin.jvm.JvmStatic
import timber.log.Timber

object Analytics {

    /**
     * Set only after initialize returns, so if that call throws, the next init tries again.
     */
    private var initialized = false


    /**
     * Created on first access without locking.
     */
    private val configuration: DTDAnalyticsConfiguration by lazy(mode = LazyThreadSafetyMode.NONE) {
        DTDAnalyticsConfiguration()
    }

    @JvmStatic
    fun init(context: Context) {
        if (!initialized) {

            // Timber applies this tag only to the next log call.
            Timber.tag("sys_dev2dev")
            Timber.i("DTDAnalytics will initialize")
            DTDAnalytics.initialize(
                Dev2DevAppKeyEnvironmentConfig.instance.appKey,
                configuration,
                context
            )

            initialized = true
        }
    }

    fun trackEvent(eventName: String, map: Map<String, String>? = null) {
        val dtdCustomEventParameters = DTDCustomEventParameters()
        // A null map sends the event with an empty parameter set.
        map?.forEach { (key, value) -> dtdCustomEventParameters.add(key, value) }
        DTDAnalytics.customEvent(eventName, dtdCustomEventParameters)
    }

    /**
     * Утилита для записи ошибок приложения.
     *
     * @param throwable [Throwable] экземпляр, который следует записать.
     */
    @JvmStatic
    fun recordError(throwable: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.also { instance ->
            instance.recordException(throwable)
            Timber.tag("sys_analytics")
            Timber.e("Отправка ошибки: $throwable. Причина: ${throwable.cause}.")
        }
    }

    @JvmStatic
    fun updatePushCard(context: Context) {
        val enabled = context.areNotificationsEnabled()
        DTDUserCard.set("push_granted", enabled)
        
        val notificationManager = context.getSystemService("notification") as NotificationManager
        // isChannelEnabled returns false for every channel when permission is off, so enabled
        // false sets all five channel keys to false; a channel the manager does not know also
        // reads false.
        DTDUserCard.set("push_channel_common", notificationManager.isChannelEnabled(enabled, PushChannel.COMMON.id))
        DTDUserCard.set("push_channel_trading", notificationManager.isChannelEnabled(enabled, PushChannel.TRADING.id))
        DTDUserCard.set("push_channel_info", notificationManager.isChannelEnabled(enabled, PushChannel.INFO.id))
        DTDUserCard.set("push_channel_p2p", notificationManager.isChannelEnabled(enabled, PushChannel.P2P.id))
        DTDUserCard.set("push_channel_system", notificationManager.isChannelEnabled(enabled, PushChannel.SYSTEM.id))
    }
}
