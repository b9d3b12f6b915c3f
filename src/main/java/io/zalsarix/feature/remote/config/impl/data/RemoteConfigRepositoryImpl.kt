package io.zalsarix.feature.remote.config.impl.data

import io.zalsarix.feature.remote.config.impl.data.remote.RemoteConfigBrokerRemoteApi
import io.reactivex.Single

/**
 * Reads and writes the user's server-side config through [config].
 */
class RemoteConfigRepositoryImpl(api: RemoteConfigBrokerRemoteApi) {

    val config = UserConfig(api)

    /**
     * The config map unwrapped from the server's response.
     */
    class UserConfig(private val api: RemoteConfigBrokerRemoteApi) {

        fun getConfig(): Single<Map<String, String>> = api.getConfig().map { it.configMap }

        fun updateConfig(partial: Map<String, Any?>): Single<Map<String, String>> =
            api.updateConfig(partial).map { it.configMap }
    }
}
