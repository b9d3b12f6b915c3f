/*
 * Exposes the socket data source to other features.
 */
package io.zalsarix.feature.network.socket.api.di

import io.zalsarix.feature.network.socket.api.data.SocketDataSource

interface NetworkSocketFeatureApi {
    val socketDataSource: SocketDataSource
}
