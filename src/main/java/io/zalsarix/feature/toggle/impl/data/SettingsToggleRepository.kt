/*
 * Reads the persisted feature toggle list from a JSON file in the app's private files directory.
 * The interactor that writes toggles uses the same filePath, so reads and writes target one file.
 */
package io.zalsarix.feature.toggle.impl.data

import android.content.Context
import androidx.annotation.WorkerThread
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import java.io.File
import java.io.FileInputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import timber.log.Timber

class SettingsToggleRepository(context: Context) {

    /**
     * Lazy, so filesDir is looked up only when the path is first needed.
     */
    val filePath: String by lazy {
        File(context.filesDir, "feature_toggles.json").absolutePath
    }

    @OptIn(ExperimentalSerializationApi::class)
    @WorkerThread
    fun readToggles(): Result<List<FeatureToggle>> {

        // Any failure, such as a missing file or malformed JSON, is caught and returned as a
        // failed Result instead of being thrown.
        return runCatching {
            Json.decodeFromStream(
                deserializer = ListSerializer(FeatureToggle.serializer()),
                stream = FileInputStream(filePath),
            )
        }.onSuccess {
            Timber.tag("sys_toggle")
            Timber.d("SettingsToggleRepository.read() SUCCESS: $it")
        }.onFailure {
            Timber.tag("sys_toggle")
            Timber.d(
                "SettingsToggleRepository.read() FAILED: $it",
            )
        }
    }

}
