/*
 * Exposes a feature API that hands out the shared LokaliseCallback.
 */
package io.zalsarix.feature.lokalise.api.di

import io.zalsarix.feature.lokalise.api.LokaliseCallback

interface LokaliseFeatureApi {
    fun getLokaliseCallback(): LokaliseCallback

}
