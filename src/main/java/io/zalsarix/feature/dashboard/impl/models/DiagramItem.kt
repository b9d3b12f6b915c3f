/*
 * Describes one coin's share of an allocation diagram as a Float fraction, with an optional color.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable

@Immutable
data class DiagramItem(
    val coinCode: String,
    val coinName: String,
    val itemFraction: Float,
    val coinColor: Int?
)
