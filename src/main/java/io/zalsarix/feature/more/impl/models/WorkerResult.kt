/*
 * A typed outcome: a success value, a cancellation, or a failure carrying an ErrorDescription;
 * covariant T lets the two data-free cases fit any result type.
 */
package io.zalsarix.feature.more.impl.models

import io.zalsarix.lib.core.error.models.ErrorDescription

public sealed interface WorkerResult<out T> {
    data class Success<T>(val value: T): WorkerResult<T>

    object Cancelled: WorkerResult<Nothing>

    data class Failed(val errorDescription: ErrorDescription): WorkerResult<Nothing>
}
