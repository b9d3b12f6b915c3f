/*
 * Builds the effective toggle list by laying the toggles persisted on disk over the built-in
 * defaults, and writes toggle lists back to the repository's file. loadMergedToggles checks the
 * build type first, then validates the defaults, then reads the file through the repository.
 * writeToggles opens the repository's filePath directly instead of going through the repository.
 */
package io.zalsarix.feature.toggle.impl.domain

import io.zalsarix.feature.toggle.api.domain.ToggleInteractor
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.toggle.impl.data.SettingsToggleRepository
import io.zalsarix.lib.environment.BuildConfigUtils
import java.io.FileOutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import timber.log.Timber

class ToggleInteractorImpl(
    private val repository: SettingsToggleRepository
) : ToggleInteractor {
    override fun loadMergedToggles(): Result<List<FeatureToggle>> {
        return runCatching {
            // Release builds fail at once, so the Result is a failure and neither the defaults nor
            // the file are read.
            if (BuildConfigUtils.isRelease()) {
                throw RuntimeException("В релизной сборке чтение рубильников запрещено.")
            }

            val defaults = FeatureToggleHolder.toggles.toMutableList()
            // Keys must be unique before merging, because indexOfFirst would replace only the
            // first of any duplicates. A duplicate throws inside runCatching and becomes a failed
            // Result.
            validateUniqueKeys(defaults)

            // Without a readable file the defaults are returned unchanged
            val persisted = repository.readToggles().getOrElse {
                return@runCatching defaults
            }

            // Stored toggles replace defaults that have the same key. Stored keys that are not
            // among the defaults are dropped, and defaults missing from the file keep their
            // values. For example, defaults [a, b] and file [b', c] give [a, b'].
            persisted.forEach { storedToggle ->
                val index = defaults.indexOfFirst { it.key == storedToggle.key }
                if (index >= 0) {
                    defaults[index] = storedToggle
                }
            }

            defaults
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun writeToggles(toggles: List<FeatureToggle>): Result<Unit> {
        return runCatching {
            Json.encodeToStream(
                serializer = ListSerializer(FeatureToggle.serializer()),
                value = toggles,
                stream = FileOutputStream(repository.filePath)
            )
        }.onSuccess {
            Timber.tag("sys_toggle")
            Timber.d("SettingsToggleRepository.write() SUCCESS")
        }.onFailure {
            Timber.tag("sys_toggle")
            Timber.d("SettingsToggleRepository.write() FAILED: $it")
        }
    }

    override fun validateUniqueKeys(toggles: List<FeatureToggle>) {
        val uniqueCount = toggles.map { it.key }.toSet().size
        check(uniqueCount == toggles.size) {
            "Найдены дубликаты ключей FeatureToggle. Проверьте TOGGLE_LIST."
        }
    }
}
