package io.zalsarix.feature.more.impl.deeplink

import kotlinx.coroutines.flow.MutableStateFlow

/** The main-navigation screens a deeplink runner can ask for. */
enum class DeeplinkableScreen { More, Exchange, Bonus }

/**
 * What a runner asks the main navigation to open: the screen and the values its builder adds
 * (the promo code of a promo link).
 */
class DeeplinkRequest(val destination: DeeplinkableScreen) {
    val params = LinkedHashMap<String, String>()

    fun promo(code: String): DeeplinkRequest = apply { params["promo"] = code }

    companion object {
        /** The request waiting for the main navigation; it clears it once it has opened the screen. */
        val pending = MutableStateFlow<DeeplinkRequest?>(null)
    }
}

/** Builds the request for [destination] through [proposedDeeplink] and hands it to the main navigation. */
fun requestBuilderAction(
    proposedDeeplink: DeeplinkRequest.() -> DeeplinkRequest,
    destination: DeeplinkableScreen,
) {
    DeeplinkRequest.pending.value = DeeplinkRequest(destination).proposedDeeplink()
}
