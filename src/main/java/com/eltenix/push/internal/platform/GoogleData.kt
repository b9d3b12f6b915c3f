/*
 * Outcome of a Google services check: found, or not found with details.
 */
package com.eltenix.push.internal.platform

sealed class GoogleData{
    object GoogleServicesIsFound : GoogleData()
    data class GoogleServicesNotFound(
        val message: String,
        val exception: Exception?
    ) : GoogleData()

}
