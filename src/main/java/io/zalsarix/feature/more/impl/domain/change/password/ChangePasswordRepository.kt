/*
 * Declares the password-change operations. Three plain calls may return a change id as a UUID.
 * Suspend calls take such an id and report a WorkerResult. Cancel, clear and reset calls return
 * nothing.
 */
package io.zalsarix.feature.more.impl.domain.change.password

import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.lib.entity.models.PasswordReset
import java.util.UUID

interface ChangePasswordRepository {
    fun startChange(email:String) : UUID?
    fun createPasswordChange(currentPassword: String, newPassword: String) : UUID?
    fun verifyPassword(newPassword: String,newPasswordAgain: String): UUID?

    suspend fun fetchPasswordStatus(changeId: UUID): WorkerResult<PasswordReset>
    suspend fun resendPasswordCode(changeId: UUID): WorkerResult<Unit>
    suspend fun confirmPasswordChange(changeId: UUID): WorkerResult<Unit>
    fun cancelPasswordChange()
    fun clearPending()

    fun reset()
}
