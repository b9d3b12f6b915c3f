/*
 * Tracks, for the whole process, which networks are available as a set of their string forms.
 * ConnectivityManager fills the set through onAvailable and onLost, and whether the set is
 * non-empty is exposed as a debounced Boolean flow.
 */
package io.zalsarix.lib.common.presentation

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object NetworkCallback : ConnectivityManager.NetworkCallback() {

    private val connectedNetworks = MutableStateFlow(emptySet<String>())
    /**
     * A lost network that comes back within 400 ms produces no false, and distinctUntilChanged
     * drops repeated values.
     */
    val hasNetworkFlow: Flow<Boolean> =
        connectedNetworks
            .debounce(400L)
            .map { networks ->
                networks.isNotEmpty()
            }
            .distinctUntilChanged()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val networkName = try {
            network.toString()
        } catch (e: Exception) {
            "?"
        }
        // Set plus yields a new set. Re-adding a known name gives an equal set, which the
        // StateFlow does not emit again.
        connectedNetworks.value =
            connectedNetworks.value + networkName
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        val networkName = try {
            network.toString()
        } catch (e: Exception) {
            "?"
        }
        connectedNetworks.value =
            connectedNetworks.value - networkName
    }
}
