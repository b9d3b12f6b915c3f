/*
 * Screen state for one AML order: a loading flag, an optional error, and optional result fields.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import io.zalsarix.lib.design.system.models.ImmutableParcelableList
import kotlinx.parcelize.Parcelize

/**
 * Only isLoading has no default, so copy() can move one instance between loading, error and result
 * states.
 */
@Parcelize
data class AmlOrderModel(
    val throwable: Throwable? = null,
    val isLoading : Boolean,
    val address: String? = null,
    val cost: String? = null,
    val isAddressClean: Boolean? = null,
    val riskPercent: String? = null,
    val date: String? = null,
    val riskList : ImmutableParcelableList<RiskModel> = ImmutableParcelableList()
) : Parcelable
