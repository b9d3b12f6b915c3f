/*
 * Models the result of an install referrer query as a closed set. Singleton objects name each
 * failure case, while InstallReferrerData carries the referrer string, the instant-app flag and
 * two timestamps in seconds.
 */
package com.eltenix.analytics.internal.platform.repository.playservice

sealed class InstallReferrerState {

    object NoInstallReferrerImplementation: InstallReferrerState()
    object FeatureNotSupported: InstallReferrerState()
    object ServiceUnavailable: InstallReferrerState()
    object SecurityException: InstallReferrerState()
    object DeadObjectException: InstallReferrerState()
    object ReceiveStateFail: InstallReferrerState()
    data class InstallReferrerData(
        val installReferrer: String,
        val googlePlayInstantParam: Boolean,
        val installBeginTimeStampSeconds: Long,
        val referrerClickTimestampSeconds: Long
    ): InstallReferrerState()

}
