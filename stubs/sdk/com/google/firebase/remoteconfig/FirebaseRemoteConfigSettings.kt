// Stand-in for Firebase Remote Config (not served by any registry here): fetch settings. There is no
// config server, so the fetch interval changes nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { }

        fun build() = FirebaseRemoteConfigSettings()
    }
}
