/*
 * Contract for reporting one system message to analytics tracking.
 */
package io.zalsarix.feature.system.message.impl.analytics

import io.zalsarix.lib.entity.models.parcelable.SystemMessage

interface SystemMessageAnalyticsPlugin {

    fun track(data: SystemMessage)

}
