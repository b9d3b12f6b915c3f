// Stand-in for the push SDK's public API (not served by any registry here). It does nothing: push
// delivery stays with the app's own FirebaseMessagingService.
package com.eltenix.push.external

import android.content.Context

object DTDMessaging {
    fun initialize(context: Context) {
    }

    fun setPushListener(listener: DTDPushListener) {
    }

    fun startPushService() {
    }
}
