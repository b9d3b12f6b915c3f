/*
 * Suspends the caller until a Lokalise over-the-air translation update reports its result, then
 * returns a text message. A listener registered with the SDK races a 2-second timer. The first one
 * to fire cancels or unregisters the other and resumes the coroutine. A shared AtomicBoolean lets
 * only the first resume through. Cancelling the caller stops the timer and removes the listener.
 */
package io.zalsarix.feature.lokalise.impl

import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType
import io.zalsarix.feature.lokalise.api.LokaliseCallback
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class LokaliseCallbackImpl @Inject constructor(

) : LokaliseCallback {


        override suspend fun obtainState(): String {
            return suspendCancellableCoroutine { continuation ->
                val resumed = AtomicBoolean(false)
                // This is nullable and assigned after the timer is launched, so the timer reads it
                // only after its delay has passed.
                var callback: LokaliseOtaUpdateCallback? = null

                // Gives up waiting for the update after a timeout
                val job = CoroutineScope(continuation.context).launch {
                    // After 2000 ms with no SDK result, the timeout path wins; a later SDK
                    // callback finds the flag already set and only logs.
                    delay(2000L)
                    callback?.let { Lokalise.removeCallback(it) }
                    resumeOnce(resumed, continuation, "Не дождались обновления")
                }

                callback = object : LokaliseOtaUpdateCallback {
                    override fun onUpdated(from: Long, to: Long) {
                        // Each outcome cancels the timer first, so the timer cannot also remove
                        // the listener and resume.
                        job.cancel()
                        Lokalise.removeCallback(this)
                        resumeOnce(resumed, continuation, "Обновление успешно завершено")
                    }

                    override fun onUpdateFailed(errorType: LokaliseOtaUpdateErrorType) {
                        job.cancel()
                        Lokalise.removeCallback(this)
                        resumeOnce(resumed, continuation, "Ошибка обновления: $errorType")
                    }

                    override fun onUpdateNotNeeded() {
                        job.cancel()
                        Lokalise.removeCallback(this)
                        resumeOnce(resumed, continuation, "Обновление не требуется")
                    }
                }

                // This runs if the caller is cancelled while waiting; it cleans up without
                // resuming.
                continuation.invokeOnCancellation {
                    Timber.tag(lokaliseSysTag).i("invokeOnCancellation")
                    job.cancel()
                    callback?.let { Lokalise.removeCallback(it) }
                }

                try {
                    // The listener is added before the update starts, so a result reported right
                    // away is not missed.
                    Lokalise.addCallback(callback)
                    Lokalise.updateTranslations()
                } catch (e: Exception) {
                    // If the SDK throws, the coroutine resumes with the exception text instead of
                    // waiting for the timeout.
                    job.cancel()
                    Lokalise.removeCallback(callback)
                    resumeOnce(resumed, continuation, "Ошибка при попытке обновить переводы: $e")
                }
            }
        }

        // Logs the result and resumes the continuation only on the first call
        private fun resumeOnce(resumed: AtomicBoolean,continuation: CancellableContinuation<String>, message: String) {
            Timber.tag(lokaliseSysTag).i("obtainState() -> $message")
            // Only the first caller flips the flag and resumes, because resuming a continuation
            // twice throws IllegalStateException; every call still logs.
            if (resumed.compareAndSet(false, true)) {
                continuation.resume(message)
            }
        }

        companion object {
            private const val lokaliseSysTag = "sys_lokalise"
        }

    }
