package io.zalsarix.lib.environment

/**
 * Settings of the build come from system properties set by the start command or the tests; an
 * unset setting is empty.
 */
internal fun setting(key: String): String = System.getProperty(key, "")
