/*
 * Forwards push settings and queries to an IUserPushLogic that initialize supplies. Before
 * initialize runs, every other method logs an error under ConfigData.elteNixTag. It then either
 * does nothing or returns a fallback: null for the allowed flag and the token, and false for the
 * push state. Setters called too early drop their values rather than keeping them for later, so
 * initialize must come first.
 */
package com.eltenix.push.internal.proxy

import android.content.Context
import android.content.Intent
import android.util.Log
import com.eltenix.push.external.DTDPushListener
import com.eltenix.push.internal.logic.IUserPushLogic
import com.eltenix.push.internal.utils.ConfigData

class PushProxy : IPushProxy {
    private var userPushLogic: IUserPushLogic? = null

    private fun logNotInitialized(methodName: String) {
        Log.e(ConfigData.elteNixTag, "In the $methodName method an error has occurred: The PUSH is not initialized yet!")
    }

    override fun initialize(userPushLogic: IUserPushLogic, context: Context) {
        this.userPushLogic = userPushLogic
    }

    override fun setIntent(intent: Intent) {
        if (userPushLogic == null) logNotInitialized("setIntent")
        else userPushLogic?.intent = intent
    }

    override fun setPushListener(pushListener: DTDPushListener) {
        if (userPushLogic == null) logNotInitialized("setPushListener")
        else userPushLogic?.pushListener = pushListener
    }

    override fun setPushNotificationsAllowed(value: Boolean?) {
        if (userPushLogic == null) {
            logNotInitialized("pushNotificationsAllowed")
            return
        }
        // A null value passes the initialization check but makes no call, so nothing changes.
        value?.let { userPushLogic?.pushIsAllowed(it) }
    }

    override fun getPushNotificationsAllowed(): Boolean? {
        return if (userPushLogic == null) {
            logNotInitialized("pushNotificationsAllowed")
            null
        } else userPushLogic?.getPushState()
    }

    override fun startPushService() {
        if (userPushLogic == null) logNotInitialized("pushNotificationsEnabled")
        else userPushLogic?.startPushService()
    }

    /**
     * Before initialize this returns false, while getPushNotificationsAllowed returns null, so a
     * false here does not prove that push is disabled.
     */
    override fun getPushState(): Boolean {
        return if (userPushLogic == null) {
            logNotInitialized("getPushState")
            false
        } else userPushLogic!!.getPushState()
    }

    /**
     * Errors before initialize are logged under the name deviceId, not getToken.
     */
    override fun getToken(): String? {
        return if (userPushLogic == null) {
            logNotInitialized("deviceId")
            null
        } else userPushLogic!!.getDevicePushToken()
    }
}
