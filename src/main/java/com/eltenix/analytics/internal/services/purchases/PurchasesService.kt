/*
 * Stores which order ids have already been marked as purchases for the active project, with one
 * repository for automatic purchases and one for real-currency payments. Each check reads every
 * row from its repository, casts each row to the matching mark type and looks for one with the
 * same order id and project id. Each mark method runs its check first, then either logs a warning
 * and stops or inserts a new mark for the active project.
 */
package com.eltenix.analytics.internal.services.purchases

import com.eltenix.analytics.internal.domain.events.autoPurchases.AutoPurchasesMark
import com.eltenix.analytics.internal.domain.events.correncyPayment.PaymentMark
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.IStateManager
import com.eltenix.analytics.internal.storage.IRepository

internal class PurchasesService(
    val stateManager: IStateManager,
    private val paymentRepository: IRepository,
    private val autoPurchasesRepository: IRepository
) : IPurchasesService {

    /**
     * Scans all rows, so the cost grows with every stored mark for every project. For example,
     * order "A" marked under another project still returns false here.
     */
    override fun isAutoPaymentMarked(orderId: String): Boolean {
        val activeProject = stateManager.getActiveProject()
        return autoPurchasesRepository.getAll(AutoPurchasesMark.columnsTypes)
            .firstOrNull {
                val mark = it as AutoPurchasesMark
                // The project is part of the match, so one order id can be marked once per
                // project.
                mark.orderId == orderId && mark.projectId == activeProject.idKey
            } != null
    }

    override fun isCurrencyPaymentMarked(orderId: String): Boolean {
        val activeProject = stateManager.getActiveProject()
        return paymentRepository.getAll(PaymentMark.columnsTypes)
            .firstOrNull {
                val mark = it as PaymentMark
                mark.orderId == orderId && mark.projectId == activeProject.idKey
            } != null
    }

    override fun markAutoPayment(orderId: String) {
        // Marking the same order id again only logs a warning, and the repository stays as it was.
        if (isAutoPaymentMarked(orderId)) {
            Logger.warning("Auto currency payment with same [$orderId] order id is already marked!", null)
            return
        }
        val activeProject = stateManager.getActiveProject()
        AutoPurchasesMark(
            projectId = activeProject.idKey,
            orderId = orderId
        ).let {
            autoPurchasesRepository.insert(it)
        }
    }

    override fun markCurrencyPayment(orderId: String) {
        if (isCurrencyPaymentMarked(orderId)) {
            Logger.warning("Real currency payment with same [$orderId] order id is already marked!", null)
            return
        }
        val activeProject = stateManager.getActiveProject()
        PaymentMark(
            projectId = activeProject.idKey,
            orderId = orderId
        ).let {
            paymentRepository.insert(it)
        }
    }
}
