/*
 * Checks that normalizeLegacyLanguage cuts a stored locale such as "ru_RU" down to its language
 * code "ru".
 */
package io.zalsarix.lib.android

import org.junit.Assert.assertEquals
import org.junit.Test

class LegacyLanguageTest {

    @Test
    fun storedLocaleBecomesBareLanguageCode() {
        assertEquals("ru", "ru_RU".normalizeLegacyLanguage())
    }
}
