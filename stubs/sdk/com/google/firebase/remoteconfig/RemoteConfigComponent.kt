// Stand-in for Firebase Remote Config (not served by any registry here): the Firebase component
// that hands out each app's remote config.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseApp

class RemoteConfigComponent(private val app: FirebaseApp) {
    private val remoteConfig by lazy { FirebaseRemoteConfig(app.applicationContext) }

    fun getDefault(): FirebaseRemoteConfig = remoteConfig
}
