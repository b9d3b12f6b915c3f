/*
 * Holds the details of a network request that failed.
 */
package io.zalsarix.feature.network.impl.models

internal data class FailedRequest(
    val url: String,
    val args: String?,
    val method: String,
    val error: String,
    val message: String,
)
