// Stand-in for the push SDK's public API (not served by any registry here). It records that it was
// initialized and started and which listener it was given; push delivery itself stays with the
// app's own FirebaseMessagingService.
package com.eltenix.push.external

import android.content.Context

object DTDMessaging {
    var initialized = false
        private set
    var started = false
        private set
    var pushListener: DTDPushListener? = null
        private set

    fun initialize(context: Context) {
        initialized = true
    }

    fun setPushListener(listener: DTDPushListener) {
        pushListener = listener
    }

    fun startPushService() {
        started = initialized
    }
}
