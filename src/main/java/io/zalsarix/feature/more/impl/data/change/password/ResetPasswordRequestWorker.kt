/*
 * Starts a password reset as WorkManager work by sending the login from input data to the
 * change-password delegate of the feature in ServiceLocator. Success carries no output. Any other
 * error becomes a failed result with a serialized error description under WORK_RESULT_FAILURE, and
 * cancellation is rethrown.
 */
package io.zalsarix.feature.more.impl.data.change.password

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.core.error.models.serializeToByteArray
import java.util.concurrent.CancellationException
import timber.log.Timber

class ResetPasswordRequestWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            Timber.tag("sys_change_pwd").i("ResetPasswordRequestWorker.doWork()")

            // A missing KEY_LOGIN makes !! throw, which ends as a failure result, not a crash.
            val login = inputData.getString(KEY_LOGIN)!!

            val featureApi = ServiceLocator.application.getFeature(MoreFeatureApi::class.java)
            // If the registered feature does not implement MoreInnerApi, error throws here and the
            // work fails.
            val innerApi = featureApi as? MoreInnerApi ?: error(
                "Feature InnerApi=${MoreInnerApi::class.java} " +
                        "должен наследоваться от ${MoreFeatureApi::class.java}"
            )
            val resetPasswordRequestDelegate = innerApi.getChangePasswordWorkerDelegate()
            resetPasswordRequestDelegate.resetPasswordRequest(login)
            Timber.tag("sys_change_pwd").i("ResetPasswordRequestWorker SUCCESS")
            return Result.success()
        } catch (cancel: CancellationException) {
            Timber.tag("sys_change_pwd").i("ResetPasswordRequestWorker throw CancellationException")
            // Rethrowing keeps a cancelled job cancelled instead of letting the Throwable branch
            // mark it failed.
            throw cancel
        } catch (thr: Throwable) {
            Timber.tag("sys_change_pwd").d(thr,"ResetPasswordRequestWorker FAILED : $thr")
            return Result.failure(
                workDataOf(WORK_RESULT_FAILURE to ErrorUtils.toErrorDescription(thr).serializeToByteArray())
            )
        }
    }

    companion object {
        const val KEY_LOGIN = "KEY_LOGIN"
        const val WORK_RESULT_FAILURE = "WORK_RESULT_FAILURE"
    }
}
