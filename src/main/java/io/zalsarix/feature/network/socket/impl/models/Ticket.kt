package io.zalsarix.feature.network.socket.impl.models

/**
 * What the socket is subscribed to: the topic's lifecycle segment (display currency) and the coins.
 */
data class Ticket(
    val lifecycle: String,
    val coins: Set<String>
)
