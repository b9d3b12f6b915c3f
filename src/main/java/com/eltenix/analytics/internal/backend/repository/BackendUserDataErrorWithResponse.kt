/*
 * Identification result carrying an HTTP response code and optional message.
 */
package com.eltenix.analytics.internal.backend.repository

data class BackendUserDataErrorWithResponse(val response: Int, val message: String?): BackendUserData()
