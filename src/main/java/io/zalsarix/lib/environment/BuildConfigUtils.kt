package io.zalsarix.lib.environment

/**
 * Build type of the app. The debug build is the one that runs; release-only behaviour (no logs,
 * no debug screen, server toggles) follows [isRelease].
 */
object BuildConfigUtils {

    private const val BUILD_TYPE = "debug"

    @JvmStatic
    fun isDebug(): Boolean = BUILD_TYPE == "debug"

    @JvmStatic
    fun isRelease(): Boolean = !isDebug()

    @JvmStatic
    fun isReleaseBuild(): Boolean = BUILD_TYPE == "release"

    /** Sign in with Apple is offered on this platform (the welcome screen also asks its toggle). */
    @JvmStatic
    val isApplePlatformRequired: Boolean = true
}
