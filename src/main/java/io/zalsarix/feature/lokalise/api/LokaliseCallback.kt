/*
 * Declares a suspending call that yields a text status once it finishes.
 */
package io.zalsarix.feature.lokalise.api

interface LokaliseCallback {
    suspend fun obtainState(

    ): String
}
