/*
 * Performs the final password-reset step as WorkManager work: it reads the new password and a
 * reset token from input data, then passes them to the change-password delegate of the feature in
 * ServiceLocator. Success returns no output data. Any error becomes a failed result holding a
 * serialized error description, and cancellation is rethrown.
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

class ResetPasswordNewWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            Timber.tag("sys_change_pwd").i("ResetPasswordNewWorker.doWork()")
            // Both values must be present: a missing key makes !! throw, and the Throwable catch
            // below reports that as failure.
            val newPassword = inputData.getString(KEY_NEW_PASSWORD)!!
            val resetToken = inputData.getString(KEY_RESET_TOKEN)!!

            val featureApi = ServiceLocator.application.getFeature(MoreFeatureApi::class.java)
            val innerApi = featureApi as? MoreInnerApi ?: error(
                "Feature InnerApi=${MoreInnerApi::class.java} " +
                        "должен наследоваться от ${MoreFeatureApi::class.java}"
            )
            val resetPasswordNewDelegate = innerApi.getChangePasswordWorkerDelegate()
            // The token comes first and the password second here, the reverse of the order they
            // are read from input.
            resetPasswordNewDelegate.resetPasswordNew(resetToken, newPassword)
            Timber.tag("sys_change_pwd").i("ResetPasswordNewWorker SUCCESS")
            return Result.success()
        } catch (cancel: CancellationException) {
            // Cancellation is logged and rethrown so it is not caught as a failure below.
            Timber.tag("sys_change_pwd").i("ResetPasswordNewWorker throw CancellationException")
            throw cancel
        } catch (thr: Throwable) {
            Timber.tag("sys_change_pwd").d(thr, "ResetPasswordNewWorker FAILED : $thr")
            // The error description is serialized to bytes because work data stores only simple
            // types and arrays.
            return Result.failure(
                workDataOf(WORK_RESULT_FAILURE to ErrorUtils.toErrorDescription(thr).serializeToByteArray())
            )
        }
    }

    companion object {
        const val KEY_NEW_PASSWORD = "KEY_NEW_PASSWORD"
        const val KEY_RESET_TOKEN = "KEY_RESET_TOKEN"
        const val WORK_RESULT_FAILURE = "WORK_RESULT_FAILURE"
    }
}
