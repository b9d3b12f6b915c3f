package io.zalsarix.lib.common.presentation

import io.zalsarix.feature.deeplink.api.DeeplinkRunner

/**
 * Receives the deeplink runner that the deeplink center hands to its current subscriber.
 */
typealias RunnerCallback = (DeeplinkRunner) -> Unit
