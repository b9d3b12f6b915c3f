/*
 * Chart entry that stores a display price string as its data payload, which LineMarkerView reads
 * back.
 */
package io.zalsarix.lib.common.chart.models

import com.github.mikephil.charting.data.Entry

class BlueEntry(x: Float, y: Float, displayPrice: String) : Entry(x, y, displayPrice) {

    val displayPrice: String
        get() = (this as Entry).data as String
}
