package io.zalsarix.lib.environment.impl.flavor

import io.zalsarix.lib.environment.HostConfigUtils

/**
 * Base URL of the backend of the current host, always ending with '/'.
 */
class HostProvider {

    val host: String
        get() = HostConfigUtils.currentHost.url.let { if (it.endsWith("/")) it else "$it/" }
}
