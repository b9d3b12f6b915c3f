/*
 * Stands in for the delegate without any remote access: every call suspends for 300 ms, then
 * throws NullPointerException.
 */
package io.zalsarix.feature.more.impl.data.change.password.delegate

import io.zalsarix.lib.entity.models.PasswordReset
import kotlinx.coroutines.delay

class FakeChangePasswordWorkerDelegateImpl : ChangePasswordWorkerDelegate {

    override suspend fun resetPasswordRequest(email: String) {
        // delay suspends without blocking the thread, so cancelling during the wait ends the call
        // before the throw.
        delay(300L)
        throw NullPointerException()
    }

    override suspend fun resetPasswordNew(token: String, password: String) {
        delay(300L)
        throw NullPointerException()
    }


    /**
     * Never returns; throw has type Nothing, which satisfies the declared return type.
     */
    override suspend fun resetPasswordConfirm(email: String, code: String): PasswordReset {
        delay(300L)
        throw NullPointerException()
    }

}
