/*
 * Actions the result screen reports: toggling a risk level's section, retrying a failed load, and
 * going back.
 */
package io.zalsarix.feature.aml.impl.presentation.order

import io.zalsarix.feature.aml.impl.models.RiskLevelType

internal sealed interface AmlOrderEvent {

    data class OnExpandCollapseChange(
        val riskLevelType: RiskLevelType,
        val isExpanded: Boolean
    ) : AmlOrderEvent

    data object OnRepeatClick : AmlOrderEvent

    data object OnBackPressed : AmlOrderEvent
}
