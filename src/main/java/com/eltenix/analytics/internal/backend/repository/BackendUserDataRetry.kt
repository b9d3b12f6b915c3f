/*
 * Identification result carrying a retryAfter value for a delayed retry.
 */
package com.eltenix.analytics.internal.backend.repository

data class BackendUserDataRetry(val retryAfter: Long): BackendUserData()
