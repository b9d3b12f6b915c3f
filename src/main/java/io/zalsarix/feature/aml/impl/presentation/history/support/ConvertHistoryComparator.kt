/*
 * Compares history entries by parsing each verificationTime string as a Joda Instant.
 */
package io.zalsarix.feature.aml.impl.presentation.history.support

import io.zalsarix.feature.aml.impl.models.AmlHistoryVerification
import org.joda.time.Instant

// Orders verifications by their time, newest first.
class ConvertHistoryComparator : Comparator<AmlHistoryVerification> {

    override fun compare(first: AmlHistoryVerification, second: AmlHistoryVerification): Int {

        val final = Instant.parse(second.verificationTime).millis
        val final1 = Instant.parse(first.verificationTime).millis

        // The arguments are swapped: first at 2000 ms and second at 1000 ms give
        // compareValues(1000, 2000), which is negative, so first sorts ahead.
        return compareValues(final, final1)
    }
}
