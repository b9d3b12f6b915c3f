/*
 * Runs the confirmation step of a password reset as WorkManager work: it reads a login and code
 * from input data, gets the change-password delegate from the feature in ServiceLocator, and
 * returns the delegate's login and reset token as output data. Failures become a failed result
 * with a serialized error description; cancellation is rethrown.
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

class ResetPasswordConfirmWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            Timber.tag("sys_change_pwd").i("ResetPasswordConfirmWorker.doWork()")

            // If either key is missing, !! throws here, and the Throwable catch below turns that
            // into a failure result rather than a crash.
            val login = inputData.getString(KEY_LOGIN)!!
            val code = inputData.getString(KEY_CODE)!!

            val featureApi = ServiceLocator.application.getFeature(MoreFeatureApi::class.java)
            // The delegate is only reachable through MoreInnerApi, so the public feature API is
            // downcast; a feature that does not implement it makes error throw
            // IllegalStateException, which also ends in failure.
            val innerApi = featureApi as? MoreInnerApi ?: error(
                "Feature InnerApi=${MoreInnerApi::class.java} " +
                        "должен наследоваться от ${MoreFeatureApi::class.java}"
            )
            val resetPasswordConfirmDelegate = innerApi.getChangePasswordWorkerDelegate()

            val passwordReset = resetPasswordConfirmDelegate.resetPasswordConfirm(login, code)
            Timber.tag("sys_change_pwd").i("ResetPasswordConfirmWorker SUCCESS")
            return Result.success(
                workDataOf(
                    WORK_RESULT_LOGIN to passwordReset.login,
                    WORK_RESULT_RESET_TOKEN to passwordReset.resetToken
                )
            )
        } catch (cancel: CancellationException) {
            // Rethrowing lets the work stop cooperatively, so the Throwable branch below never
            // reports a cancelled job as failed.
            Timber.tag("sys_change_pwd").i("ResetPasswordConfirmWorker throw CancellationException")
            throw cancel
        } catch (thr: Throwable) {
            Timber.tag("sys_change_pwd").d(thr, "ResetPasswordConfirmWorker FAILED : $thr")
            // Observers read the error as bytes under WORK_RESULT_FAILURE in the work's output
            // data.
            return Result.failure(
                workDataOf(WORK_RESULT_FAILURE to ErrorUtils.toErrorDescription(thr).serializeToByteArray())
            )
        }
    }

    companion object {
        const val KEY_LOGIN = "KEY_LOGIN"
        const val KEY_CODE = "KEY_CODE"
        const val WORK_RESULT_LOGIN = "WORK_RESULT_LOGIN"
        const val WORK_RESULT_RESET_TOKEN = "WORK_RESULT_RESET_TOKEN"
        const val WORK_RESULT_FAILURE = "WORK_RESULT_FAILURE"
    }
}
