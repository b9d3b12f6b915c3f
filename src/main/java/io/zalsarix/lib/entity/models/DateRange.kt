/*
 * Holds start and end Long values as a value-compared pair, with no ordering enforced between
 * them.
 */
package io.zalsarix.lib.entity.models

data class DateRange(
	val start: Long,
	val end: Long,
)
