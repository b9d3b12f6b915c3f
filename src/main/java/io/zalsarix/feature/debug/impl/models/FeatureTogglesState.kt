/*
 * States of loading feature toggles for the debug screen: empty, loading, failed with a throwable,
 * or loaded with a list.
 */
package io.zalsarix.feature.debug.impl.models

import io.zalsarix.feature.toggle.api.models.FeatureToggle

sealed interface FeatureTogglesState {

    data object Empty : FeatureTogglesState
    data object Loading : FeatureTogglesState
    data class Error(val throwable: Throwable) : FeatureTogglesState
    data class Success(val featureToggleList: List<FeatureToggle>) : FeatureTogglesState

}
