/*
 * Holds a session's id, its device type and a Long last-activity value, compared by value.
 */
package io.zalsarix.lib.entity.models

data class ActiveSession(
	val id: String,
	val deviceType: DeviceType,
	val lastActivity: Long,
)
