/*
 * One step of push dispatch. Returning true stops PushInteractorImpl's handler chain.
 */
package io.zalsarix.feature.push.impl.payload.handler.api

import android.content.Context

interface PushPayloadHandler {

    fun handle(context: Context, additionalData: Map<String, String>): Boolean
}
