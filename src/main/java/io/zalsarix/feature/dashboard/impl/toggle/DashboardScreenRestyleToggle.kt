/*
 * Declares a singleton feature toggle for the dashboard screen restyle.
 */
package io.zalsarix.feature.dashboard.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

object DashboardScreenRestyleToggle : Toggle
