/*
 * Runs each step of a password change as WorkManager background work and turns the finished work
 * back into results. Three methods each build a one-time request for a worker class, which needs a
 * connected network, pass it input data and enqueue it under its own unique name. Each returns the
 * request id. Three suspend methods take such an id, wait until that work reaches a finished state
 * and map the state and output data to a WorkerResult. Three cancel methods each stop the work
 * under one of the unique names, so callers can abandon one step without touching the others.
 */
package io.zalsarix.feature.more.impl.data.change.password

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.lib.android.WorkManagerProvider
import io.zalsarix.lib.core.error.models.deserializeFromByteArray
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.entity.models.PasswordReset
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.UUID

/**
 * Keeps no state of its own and gets the WorkManager from the provider on every call, so all
 * methods act on the same shared work queue.
 */
class ChangePasswordRepositoryImpl(
    val workManagerProvider: WorkManagerProvider,
) : ChangePasswordRepository {
    override fun startChange(login: String): UUID? {
        val input = Data.Builder().putString(KEY_LOGIN, login).build()
        // Until a connected network is available the request stays enqueued and does not run, so a
        // call made offline only delays the work.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val worker = OneTimeWorkRequest.Builder(ResetPasswordRequestWorker::class.java).setInputData(input).setConstraints(
            constraints).build()
        val workManager = workManagerProvider.getWorkManager()
        // KEEP means that while unfinished work under this name exists, a new request under the
        // same name is not added to the queue.
        workManager.enqueueUniqueWork(RESET_PASSWORD_REQUEST_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            worker)
        // The id is assigned when the request is built, so it can be returned before the work has
        // started.
        return worker.id
    }

    override fun createPasswordChange(newPassword: String, resetToken: String): UUID? {
        val input = Data.Builder().putString(KEY_NEW_PASSWORD, newPassword)
            .putString(KEY_RESET_TOKEN, resetToken).build()
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val worker = OneTimeWorkRequest.Builder(ResetPasswordNewWorker::class.java)
            .setInputData(input)
            .setConstraints(constraints).build()
        val workManager = workManagerProvider.getWorkManager()
        workManager.enqueueUniqueWork(RESET_PASSWORD_NEW_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            worker)
        return worker.id
    }

    override fun verifyPassword(login: String, code: String): UUID? {
        // The login and code go to the worker as input data under KEY_LOGIN and KEY_CODE, the same
        // login key that startChange uses.
        val input = Data.Builder().putString(KEY_LOGIN, login).putString(KEY_CODE, code).build()
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val worker = OneTimeWorkRequest.Builder(ResetPasswordConfirmWorker::class.java)
            .setInputData(input)
            .setConstraints(constraints).build()
        val workManager = workManagerProvider.getWorkManager()
        workManager.enqueueUniqueWork(RESET_PASSWORD_CONFIRM_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            worker)
        return worker.id
    }

    /**
     * Cancels only the work enqueued by createPasswordChange. The request and confirm steps keep
     * running.
     */
    override fun clearPending() {
        val workManager = workManagerProvider.getWorkManager()
        workManager.cancelUniqueWork(RESET_PASSWORD_NEW_UNIQUE_WORK_NAME)
    }

    override suspend fun confirmPasswordChange(uuid: UUID): WorkerResult<Unit> {
        // The id flow can emit null while no work with that id is known. filterNotNull skips those
        // values, and first suspends the caller until a SUCCEEDED, FAILED or CANCELLED state
        // arrives.
        val result = workManagerProvider.getWorkManager().getWorkInfoByIdFlow(uuid)
            .filterNotNull().first { it.state.isFinished }
        Timber.tag("sys_change_pwd")
            .i("ChangePasswordRepositoryImpl resetPasswordNewResult map result for $result")
        return when (result.state) {
            WorkInfo.State.SUCCEEDED -> WorkerResult.Success(Unit)
            WorkInfo.State.FAILED -> {
                // On failure the worker's output data holds a serialized error under
                // WORK_RESULT_FAILURE, rebuilt here from its byte form.
                WorkerResult.Failed(result.outputData.getByteArray(WORK_RESULT_FAILURE)!!
                    .deserializeFromByteArray())
            }

            WorkInfo.State.CANCELLED -> {
                WorkerResult.Cancelled
            }

            else -> {
                // isFinished is true only for SUCCEEDED, FAILED and CANCELLED, so work that has
                // passed the filter above never reaches this branch.
                panic()
            }
        }
    }

    /**
     * Cancels only the work enqueued by startChange, under the request name.
     */
    override fun cancelPasswordChange() {
        val workManager = workManagerProvider.getWorkManager()
        workManager.cancelUniqueWork(RESET_PASSWORD_REQUEST_UNIQUE_WORK_NAME)
    }

    override suspend fun fetchPasswordStatus(uuid: UUID): WorkerResult<PasswordReset> {
        val result = workManagerProvider.getWorkManager().getWorkInfoByIdFlow(uuid)
            .filterNotNull().first { it.state.isFinished }
        // The output data holds the reset token, so only the id and state are logged
        Timber.tag("sys_change_pwd")
            .i("ChangePasswordRepositoryImpl resetPasswordConfirmResult map result for ${result.id} ${result.state}")
        return when (result.state) {
            // A success needs both the login and the reset token in the output data. If either is
            // missing, the !! throws a NullPointerException here instead of producing a result.
            WorkInfo.State.SUCCEEDED -> WorkerResult.Success(
                PasswordReset(
                    result.outputData.getString(WORK_RESULT_LOGIN)!!,
                    result.outputData.getString(WORK_RESULT_RESET_TOKEN)!!,
                ))

            WorkInfo.State.FAILED -> {
                WorkerResult.Failed(result.outputData.getByteArray(WORK_RESULT_FAILURE)!!
                    .deserializeFromByteArray())
            }

            WorkInfo.State.CANCELLED -> {
                WorkerResult.Cancelled
            }

            else -> {
                panic()
            }
        }
    }

    override suspend fun resendPasswordCode(uuid: UUID): WorkerResult<Unit> {
        // Waits in the same way as confirmPasswordChange: nulls are skipped and the call suspends
        // until the work with this id reaches a finished state.
        val result = workManagerProvider.getWorkManager().getWorkInfoByIdFlow(uuid)
            .filterNotNull().first { it.state.isFinished }
        Timber.tag("sys_change_pwd")
            .i("ChangePasswordRepositoryImpl resetPasswordRequestResult map result for $result")
        return when (result.state) {
            WorkInfo.State.SUCCEEDED -> WorkerResult.Success(Unit)
            WorkInfo.State.FAILED -> WorkerResult.Failed(
                result.outputData.getByteArray(WORK_RESULT_FAILURE)!!
                    .deserializeFromByteArray())
            WorkInfo.State.CANCELLED -> WorkerResult.Cancelled
            else -> panic()
        }
    }

    /**
     * Cancels only the work enqueued by verifyPassword, under the confirm name.
     */
    override fun reset() {
        val workManager = workManagerProvider.getWorkManager()
        workManager.cancelUniqueWork(RESET_PASSWORD_CONFIRM_UNIQUE_WORK_NAME)
    }

    /**
     * The KEY_ names label the input data, the WORK_RESULT_ names label values read from the
     * output data, and the unique work names keep the three steps in separate queues.
     */
    companion object {
        private const val KEY_LOGIN = "KEY_LOGIN"
        private const val KEY_CODE = "KEY_CODE"
        private const val KEY_NEW_PASSWORD = "KEY_NEW_PASSWORD"
        private const val KEY_RESET_TOKEN = "KEY_RESET_TOKEN"
        private const val WORK_RESULT_LOGIN = "WORK_RESULT_LOGIN"
        private const val WORK_RESULT_RESET_TOKEN = "WORK_RESULT_RESET_TOKEN"
        private const val WORK_RESULT_FAILURE = "WORK_RESULT_FAILURE"
        private const val RESET_PASSWORD_REQUEST_UNIQUE_WORK_NAME = "RESET_PASSWORD_REQUEST_UNIQUE_WORK_NAME"
        private const val RESET_PASSWORD_NEW_UNIQUE_WORK_NAME = "RESET_PASSWORD_NEW_UNIQUE_WORK_NAME"
        private const val RESET_PASSWORD_CONFIRM_UNIQUE_WORK_NAME = "RESET_PASSWORD_CONFIRM_UNIQUE_WORK_NAME"
    }
}
