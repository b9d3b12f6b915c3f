package io.zalsarix.feature.network.impl

import io.zalsarix.feature.network.api.url.producer.UrlProducer
import io.zalsarix.lib.environment.impl.flavor.HostProvider

/**
 * Every service lives on the one host the environment names; the STOMP socket is its
 * `websocket` path over ws(s).
 */
internal class UrlProducerImpl(private val hostProvider: HostProvider) : UrlProducer {

    private fun host(): String = hostProvider.host.let { if (it.endsWith("/")) it else "$it/" }

    override fun getBaseUrl(): String = host()

    override fun getUrl(): String = host()

    override fun getBrokerUrl(): String = host()

    override fun getNoticeUrl(): String = host()

    override fun getMarketUrl(): String = host()

    override fun getKycBaseUrl(): String = host()

    override fun getSocketUrl(): String = host().replaceFirst("http", "ws") + "websocket"
}
