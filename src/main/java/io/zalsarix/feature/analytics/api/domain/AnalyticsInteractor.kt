package io.zalsarix.feature.analytics.api.domain


interface AnalyticsInteractor {
    /**
     * Binds userId to the analytics SDKs; the callback goes to the eltenix device ID request.
     */
    fun identify(userId: String,callback: (String) -> Any?)
}
