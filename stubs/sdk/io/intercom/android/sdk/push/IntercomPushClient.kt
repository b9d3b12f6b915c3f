// Stand-in for the Intercom SDK (its graph is not served here). It tells Intercom pushes by their
// "receiver" field; with no chat behind it, its pushes and the token go nowhere.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    fun isIntercomPush(message: Map<String, String>): Boolean = message["receiver"] == "intercom_sdk"

    fun handlePush(application: Application, message: Map<String, String>) {
    }

    fun sendTokenToIntercom(application: Application, token: String) {
    }
}
