package io.zalsarix.feature.toggle.api.di

import io.zalsarix.feature.toggle.api.domain.ToggleInteractor

/**
 * Public API of the toggle feature.
 */
interface ToggleApi {
    fun toggleInteractor(): ToggleInteractor
}
