package com.eltenix.analytics.internal.backend.repository

/**
 * Parameter by a Backend theme
 */
data class Parameter(var key: String, var values: Map<String,Any>)
