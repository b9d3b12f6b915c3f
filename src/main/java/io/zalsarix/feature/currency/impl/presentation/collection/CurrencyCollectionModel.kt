/*
 * Immutable, parcelable UI state for the currency collection: a loading flag, the current query,
 * the fiats to show, and an error that is null when there is none.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.zalsarix.lib.common.local.currency.models.LocalFiat
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class CurrencyCollectionModel(
    val isLoading: Boolean,
    val query: String,
    val fiatList: ImmutableParcelableList<LocalFiat>,
    val throwable: Throwable?
) : Parcelable
