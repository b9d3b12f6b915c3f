package io.zalsarix.lib.entity.models

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFrameTest {

    @Test
    fun storedIdReadsBackAsTheSameFrame() {
        assertEquals(TimeFrame.FOUR_HOURS, TimeFrame.valueOf(TimeFrame.FOUR_HOURS.id))
    }
}
