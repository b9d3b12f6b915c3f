/*
 * Play services status for a failed check, with a message and an optional exception.
 */
package com.eltenix.push.internal.platform.repository

data class PlayServicesNotFound(
    val message: String,
    val exception: Exception?
) : PlayServicesStatus()
