package io.zalsarix.feature.session.api.di

import io.zalsarix.feature.session.api.domain.SessionInteractor

/**
 * Public API of the session feature.
 */
interface SessionFeatureApi {
    fun getSessionInteractor(): SessionInteractor
}
