package io.zalsarix.feature.user.impl.presentation.login

object PredictedTestingUsersStorage {
    /**
     * Process-wide and mutable. It starts empty, and every reader sees any reassignment.
     */
    var predictedUsers: List<PredictedUserItem> = emptyList<PredictedUserItem>()
}
