/*
 * Holds one login and password pair for a predicted testing user.
 */
package io.zalsarix.feature.user.impl.models

data class PredictedTestingUser(
    val login: String,
    val password: String
)
