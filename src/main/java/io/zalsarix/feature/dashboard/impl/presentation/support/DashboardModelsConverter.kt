/*
 * Keeps a shared BigDecimal constant and a portfolio check in a companion object, so both can be
 * used without an instance.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import io.zalsarix.lib.entity.models.parcelable.DashboardPortfolio

import java.math.BigDecimal

class DashboardModelsConverter {
    companion object {
        val HUNDRED = BigDecimal.valueOf(100L)

        /**
         * The > operator uses compareTo, so a change of 0.00 counts as zero and returns false, as
         * any negative change does.
         */
        fun hasPositiveBalanceChange(dashboardPortfolio: DashboardPortfolio) =
            dashboardPortfolio.balanceChange > BigDecimal.ZERO
    }

}
