// Stand-in for the Intercom SDK (its graph is not served here). It tells Intercom pushes by their
// "receiver" field and keeps the last token and pushes it was handed.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    var token: String? = null
        private set
    val handledPushes = mutableListOf<Map<String, String>>()

    fun isIntercomPush(message: Map<String, String>): Boolean = message["receiver"] == "intercom_sdk"

    fun handlePush(application: Application, message: Map<String, String>) {
        handledPushes.add(message)
    }

    fun sendTokenToIntercom(application: Application, token: String) {
        this.token = token
    }
}
