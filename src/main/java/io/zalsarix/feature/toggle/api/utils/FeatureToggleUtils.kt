/*
 * Decides whether a toggle is on by matching its simple class name to an entry key, and rethrows
 * any failure as a RuntimeException.
 */
package io.zalsarix.feature.toggle.api.utils

import io.zalsarix.feature.toggle.api.Toggle
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import java.util.NoSuchElementException

fun isToggleEnabled(toggle: Toggle): Boolean {
    val className:String = toggle::class.java.simpleName
    // Функция для получения значения Toggle из FeatureToggle
    return try {
       // The first matching key wins; if no key matches, first throws NoSuchElementException.
       val ftToggleValue:FeatureToggle = FeatureToggleHolder.toggles.first { it.key == className }
       ftToggleValue.isEnabled
    } catch (e: NoSuchElementException) {
        // This handler comes before the general one so that a missing key gets its own message.
        throw RuntimeException("Ошибка получения FeatureToggle($className). FeatureToggle не был описан в TOGGLE_LIST.", e)
    } catch (e: java.lang.Exception) {
       throw RuntimeException("Ошибка получения FeatureToggle($className)", e)
    }
}
