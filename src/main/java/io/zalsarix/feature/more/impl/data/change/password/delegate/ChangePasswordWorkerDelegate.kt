/*
 * Declares the suspend contract for the three password reset steps, each run from a coroutine and
 * reporting failure by throwing.
 */
package io.zalsarix.feature.more.impl.data.change.password.delegate

import io.zalsarix.lib.entity.models.PasswordReset

interface ChangePasswordWorkerDelegate {

    /**
     * Password reset request
     */
    suspend fun resetPasswordRequest(email: String)

    suspend fun resetPasswordNew(token: String, password: String)

    /**
     * Returns the PasswordReset built from the given email and code.
     */
    suspend fun resetPasswordConfirm(email: String, code: String): PasswordReset

}
