/*
 * Delivers a test push message from a background WorkManager job through the push feature's
 * interactor. enqueue runs only outside release builds. It packs a string map into work input data
 * and schedules a one-time request with no initial delay. doWork later reads that data back,
 * converts each value to a string, and passes the map with the application context to
 * dispatchMessage, then reports success.
 */
package io.zalsarix.feature.debug.impl.presentation

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.android.WorkManagerProviderImpl
import io.zalsarix.lib.environment.BuildConfigUtils

import java.util.concurrent.TimeUnit

class TestNotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {

        val map = mutableMapOf<String, String>()

        inputData.keyValueMap.forEach { (key, value) ->
            map[key] = value.toString()
        }

        // No exception from getFeature or dispatchMessage is caught here, so success is returned
        // only after dispatch finishes.
        FeatureUtils.getFeature(applicationContext, PushFeatureApi::class.java)
            .getPushInteractor()
            .dispatchMessage(applicationContext, map)

        return Result.success()
    }

    companion object {

        fun enqueue(context: Context, data: Map<String, String>) {

            // In release builds the call does nothing.
            if (!BuildConfigUtils.isRelease()) {

                val builder = Data.Builder()

                data.forEach {
                    builder.putString(it.key, it.value)
                }

                val requestBuilder = OneTimeWorkRequest.Builder(
                    TestNotificationWorker::class.java
                ).setInitialDelay(0, TimeUnit.MILLISECONDS)

                val workRequest = requestBuilder
                    .setInputData(builder.build())
                    .build()

                // The app starts WorkManager on first use (no initializer runs at process start).
                WorkManagerProviderImpl(context).getWorkManager().enqueue(listOf(workRequest))

            }


        }

    }
}
