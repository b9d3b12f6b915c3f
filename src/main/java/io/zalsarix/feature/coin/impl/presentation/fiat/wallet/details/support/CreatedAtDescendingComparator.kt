/*
 * Sorts items newest first by comparing createdAt with b before a; an element that is not a
 * HistoryOrder throws ClassCastException.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

class CreatedAtDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as HistoryOrder).createdAt,
        (a as HistoryOrder).createdAt
    )
}
