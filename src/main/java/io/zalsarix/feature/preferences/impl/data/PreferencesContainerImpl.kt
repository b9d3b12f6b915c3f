/*
 * Keeps three preference groups in memory and queues their persistence on one background thread.
 * Each getter blocks on its group's one-shot latch and then returns the stored value, so early
 * reads wait instead of seeing null. Each save call records an analytics error and returns if its
 * value is absent. Otherwise it submits a PreferencesTask holding this container and a numeric
 * code.
 */
package io.zalsarix.feature.preferences.impl.data

import com.google.gson.Gson

import io.zalsarix.feature.access.file.api.data.operator.FileOperator
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.preferences.api.models.DevicePreferences
import io.zalsarix.feature.preferences.api.models.UserPreferences
import io.zalsarix.lib.analytics.Analytics

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

import preferences.task.PreferencesTask

import timber.log.Timber

class PreferencesContainerImpl(
    @JvmField val gson: Gson,
    @JvmField val applicationFileOperator: FileOperator<ByteArray>,
    @JvmField val userFileOperator: FileOperator<ByteArray>,
    @JvmField val deviceFileOperator: FileOperator<ByteArray>
) : PreferencesContainer {

    /**
     * Each latch starts at 1, so await blocks until one countDown, after which it stays open.
     */
    @JvmField val applicationLatch = CountDownLatch(1)
    @JvmField val userLatch = CountDownLatch(1)
    @JvmField val deviceLatch = CountDownLatch(1)

    /**
     * The save methods treat null here as not yet initialized.
     */
    @JvmField var storedApplicationPreferences: ApplicationPreferences? = null
    @JvmField var storedUserPreferences: UserPreferences? = null
    @JvmField var storedDevicePreferences: DevicePreferences? = null

    /**
     * Runs queued save tasks one at a time, in submission order.
     */
    @JvmField val executor = Executors.newSingleThreadExecutor()

    override val applicationPreferences: ApplicationPreferences
        get() = try {
            applicationLatch.await()
            // Throws NullPointerException if the latch opened while the field is still null.
            storedApplicationPreferences!!
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }

    override val userPreferences: UserPreferences
        get() = try {
            userLatch.await()
            storedUserPreferences!!
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }

    override val devicePreferences: DevicePreferences
        get() = try {
            deviceLatch.await()
            storedDevicePreferences!!
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }

    override fun savePreferences() {
        // Checks the field directly instead of waiting on the latch.
        if (storedApplicationPreferences == null) {
            Analytics.recordError(Exception("Попытка вызова PreferencesContainer.savePreferences() до инициализации"))
            return
        }
        val task: Runnable = PreferencesTask(this, 2)
        executor.execute(task)
    }

    override fun saveDevicePreferences() {
        if (storedDevicePreferences == null) {
            Analytics.recordError(Exception("Попытка вызова PreferencesContainer.saveDevicePreferences() до инициализации"))
            return
        }
        val task: Runnable = PreferencesTask(this, 3)
        executor.execute(task)
    }

    override fun saveUserPreferences(clear: Boolean) {
        // Timber applies this tag only to the next log call.
        Timber.tag("sys_preferences")
        Timber.i("saveUserPreferences(clear=$clear)")
        if (storedUserPreferences == null) {
            Analytics.recordError(Exception("Попытка вызова PreferencesContainer.saveUserPreferences() до инициализации"))
            return
        }
        if (clear) {
            // Replaces the object with defaults (both counts 1) before the save task is queued.
            storedUserPreferences = UserPreferences()
        }
        val task: Runnable = PreferencesTask(this, 0)
        executor.execute(task)
    }

    companion object {

    }
}
