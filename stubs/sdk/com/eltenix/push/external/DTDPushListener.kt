// Stand-in for the push SDK's public API (not served by any registry here): callbacks the app
// registers with DTDMessaging.
package com.eltenix.push.external

interface DTDPushListener {
    fun onPushNotificationOpened(pushMessage: DTDPushMessage?, button: DTDActionButton?)
    fun onPushNotificationReceived(message: MutableMap<String, String>?)
    fun onPushServiceRegistrationFailed(error: String?)
    fun onPushServiceRegistrationSuccessful(deviceId: String?)
}
