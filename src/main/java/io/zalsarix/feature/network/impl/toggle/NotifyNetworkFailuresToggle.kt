package io.zalsarix.feature.network.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

/**
 * When on, every failed request also posts a notification (FailNotificationWorker).
 */
object NotifyNetworkFailuresToggle : Toggle
