/*
 * Price at a moment in time, ordered by its time.
 */
package io.zalsarix.lib.common.chart.models

import java.time.LocalDateTime

data class ChartEntity(val time: LocalDateTime, val price: Float) : Comparable<ChartEntity> {
    /**
     * Never returns 0, so equal times compare as 1 and each of two same-time entities ranks after
     * the other.
     */
    override fun compareTo(other: ChartEntity): Int {
        if (this.time.isBefore(
                other.time
            )
        ) {
            return -1
        } else {
            return 1
        }
    }
}
