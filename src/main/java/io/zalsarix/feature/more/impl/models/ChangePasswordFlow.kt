/*
 * Immutable Parcelable state records for the password change screens. Being data classes, each one
 * is updated by copy and can be saved in a Bundle across process death.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import io.zalsarix.lib.core.error.models.ErrorDescription
import kotlinx.parcelize.Parcelize
import java.util.UUID

object ChangePasswordFlow {
    /**
     * State for the new password step. Only login must be given; every other field starts as
     * empty, false or null.
     */
    @Parcelize
    data class PasswordModel(
        val login: String, val errorDescription: ErrorDescription? = null,
        val password: String = "",
        val upperCaseChar: Boolean = false,
        val lowerCaseChar: Boolean = false,
        val anyDigit: Boolean = false,
        val minimumLength: Boolean = false,
        val isSaveButtonEnabled: Boolean = false,
        val inProgress: Boolean = false,
        val workUUID: UUID? = null,
    ) : Parcelable

    /**
     * State for the code entry step. The caller must supply repeatState because it has no default.
     */
    @Parcelize
    data class CodeModel(
        val errorDescription: ErrorDescription? = null,
        val inProgress: Boolean = false, val code: String = "",
        val isFailedCode: Boolean = false,
        val repeatState: RepeatState,
    ) : Parcelable


    /**
     * State for the start step. The caller must pass phone and inProgress.
     */
    @Parcelize
    data class StartModel(
        val errorDescription: ErrorDescription? = null,
        val phone: String,
        val inProgress: Boolean,
        val workUUID: UUID? = null,
    ) : Parcelable
}
