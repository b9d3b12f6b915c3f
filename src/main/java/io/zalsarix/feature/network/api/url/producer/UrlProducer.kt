package io.zalsarix.feature.network.api.url.producer

/**
 * Base URLs of the backend services. Each ends with "/".
 */
interface UrlProducer {
    fun getBaseUrl(): String
    fun getUrl(): String
    fun getBrokerUrl(): String
    fun getNoticeUrl(): String
    fun getMarketUrl(): String
    fun getKycBaseUrl(): String
    fun getSocketUrl(): String
}
