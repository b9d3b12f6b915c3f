package io.zalsarix.feature.toggle.api.domain

import io.zalsarix.feature.toggle.api.models.FeatureToggle

/**
 * Reads and writes the feature toggles kept in the debug override file.
 */
interface ToggleInteractor {

    /**
     * The built-in toggles with the stored ones laid over them.
     */
    fun loadMergedToggles(): Result<List<FeatureToggle>>

    fun writeToggles(toggles: List<FeatureToggle>): Result<Unit>

    fun validateUniqueKeys(toggles: List<FeatureToggle>)
}
