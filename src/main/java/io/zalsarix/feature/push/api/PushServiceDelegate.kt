/*
 * Callbacks from the push service: a fresh token, and an incoming message together with a Context.
 */
package io.zalsarix.feature.push.api

import android.content.Context
import androidx.annotation.WorkerThread
import io.zalsarix.feature.push.api.models.PushMessage
import io.zalsarix.feature.push.api.models.PushToken

interface PushServiceDelegate {
    /**
     * Both callbacks are annotated for a background thread, so implementations may block.
     */
    @WorkerThread
    fun onNewToken(pushToken: PushToken)

    @WorkerThread
    fun onMessage(context: Context, pushMessage: PushMessage)
}
