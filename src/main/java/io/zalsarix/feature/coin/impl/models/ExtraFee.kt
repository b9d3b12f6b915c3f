/*
 * Pairs a fee and its FeeType with two FeeModel choices, optimal and priority.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.design.system.models.FeeModel
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeType

data class ExtraFee(
    val feeType: FeeType,
    val fee: Fee,
    val optimalFee: FeeModel,
    val priorityFee: FeeModel
)
