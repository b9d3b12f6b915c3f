package io.zalsarix.lib.android

import java.util.Locale

/**
 * The stored language may be missing or saved in an older form ("ru_RU", "en-US"). Gives the bare
 * lower-case language code, or the device language when nothing is stored.
 */
fun String?.normalizeLegacyLanguage(): String {
    val code = this?.trim()?.substringBefore('_')?.substringBefore('-')
    return if (code.isNullOrEmpty()) Locale.getDefault().language else code.lowercase(Locale.ROOT)
}

/** The language code sent to the server. */
fun String?.toLegacyLanguage(): String = normalizeLegacyLanguage()

val String?.legacyLanguage: String
    get() = normalizeLegacyLanguage()

fun String?.legacyLanguageCode(): String = normalizeLegacyLanguage()
