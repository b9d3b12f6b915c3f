package io.zalsarix.lib.environment

import io.zalsarix.lib.environment.models.Host

object HostConfigUtils {

    /** Debug builds talk to the stage backend, release builds to prod. */
    @JvmStatic
    val currentHost: Host
        get() = if (BuildConfigUtils.isRelease()) Host.PROD else Host.STAGE
}
