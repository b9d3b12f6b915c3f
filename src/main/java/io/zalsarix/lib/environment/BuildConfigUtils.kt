package io.zalsarix.lib.environment

/**
 * Build type of the running app. The Maven build has one build type: debug tooling on, not release.
 */
object BuildConfigUtils {
    @JvmStatic
    fun isDebug(): Boolean = true

    @JvmStatic
    fun isRelease(): Boolean = false
}
