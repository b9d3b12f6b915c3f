/*
 * Holds a single, process-wide, mutable list of predicted testing users, which stays empty until
 * assigned.
 */
package io.zalsarix.feature.user.impl.presentation.login

import io.zalsarix.feature.user.impl.models.PredictedTestingUser

object PredictedTestingUsersStorage {
    var predictedUsers: List<PredictedTestingUser> = emptyList<PredictedTestingUser>()
}
