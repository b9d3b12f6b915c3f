/*
 * Sign-in screen data, whose predicted testing user list defaults to null.
 */
package io.zalsarix.feature.user.impl.models

data class SignInModel(
    val predictedTestingUserList: List<PredictedTestingUser>? = null,
)
