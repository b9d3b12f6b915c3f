/*
 * Serializable record of one feature toggle: its key, description and enabled flag.
 */
package io.zalsarix.feature.toggle.api.models

import kotlinx.serialization.Serializable

@Serializable
data class FeatureToggle(
    val key : String,
    val description : String,
    val isEnabled : Boolean
)
