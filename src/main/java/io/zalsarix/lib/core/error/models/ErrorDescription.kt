/*
 * Models app errors as a closed set of Serializable variants, so callers can match them
 * exhaustively and turn them into bytes.
 */
package io.zalsarix.lib.core.error.models

import androidx.compose.runtime.Immutable
import java.io.Serializable

/**
 * Every variant holds only read-only numbers or strings, which is what the Compose Immutable
 * promise relies on.
 */
@Immutable
sealed interface ErrorDescription: Serializable {

    /** Системные или неизвестные ошибки */
    data class SystemError(
        val causeClassName: String,
        val message: String?
    ) : ErrorDescription

    /**
     * Определенные ошибки
     * [code] - код ошибки
     * [message] - текст ошибки
     */
    data class DefinedError(
        val code: Int,
        val message: String? = null
    ) : ErrorDescription

    data class ResourceError(
        val messageResId: Int
    ) : ErrorDescription


    data class MaintenanceError(
        val endTime: Long
    ) : ErrorDescription

}
