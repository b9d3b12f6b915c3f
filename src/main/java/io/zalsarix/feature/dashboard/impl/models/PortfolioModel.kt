/*
 * Bundles a portfolio summary: the total and its change as strings, Compose colors and an Int icon
 * for the change, plus a nullable list of DiagramItem allocation entries.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class PortfolioModel(
    val fiatAmount: String,
    val changeIcon: Int,
    val fiatChangeValue: String,
    val percentChangeValue: String,
    val fiatChangeTextColor: Color,
    val fiatChangeIndicatorColor: Color,
    val allocation: ImmutableList<DiagramItem>?
)
