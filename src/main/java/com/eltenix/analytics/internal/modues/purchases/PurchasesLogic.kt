/*
 * Turns purchase notifications into analytics events using services taken from IServicesFactory.
 * Each payment kind needs a current session id and skips orders already marked in
 * purchasesService. For a new order it builds an event with the user level and in-progress data,
 * queues it, marks the order, generates a people event and flushes the buffered events.
 * Subscription history is restored through subscriptionService, which records that it was sent. An
 * in-memory flag, set once automatic purchase tracking is initialised, suppresses restore
 * requests.
 */
package com.eltenix.analytics.internal.modues.purchases

import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.events.autoPurchases.AutoPurchase
import com.eltenix.analytics.internal.domain.events.correncyPayment.RealCurrencyPayment
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionHistory
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionPayment
import com.eltenix.analytics.internal.logger.Logger

import org.json.JSONObject

internal class PurchasesLogic(servicesFactory: IServicesFactory) : IPurchases {

    private val activityService = servicesFactory.activityService
    private val purchasesService = servicesFactory.purchasesService
    private val userService = servicesFactory.userService
    private val eventsService = servicesFactory.eventsService
    private val peopleService = servicesFactory.peopleService
    private val reportService = servicesFactory.reportService
    private val subscriptionService = servicesFactory.subscriptionService
    private val projectService = servicesFactory.projectService

    /**
     * Set only by autoPurchaseIsInitialized and never reset here; once it is true,
     * isRestoreTransactionHistoryRequired always reports false.
     */
    private var autoPurchaseIsInitialized = false

    override fun autoPayment(
        orderId: String,
        price: Double,
        productId: String,
        purchaseToken: String,
        currencyCode: String,
        paymentType: Int
    ) {
        // With no session id the method does nothing: no event is queued and the order is not
        // marked, so the same orderId can still be recorded later.
        activityService.getSessionId()?.also { sessionId ->
            if (!purchasesService.isAutoPaymentMarked(orderId)) {
                val event = AutoPurchase(
                    sessionId,
                    userService.getUserLevel(),
                    price,
                    orderId,
                    productId,
                    purchaseToken,
                    currencyCode,
                    paymentType,
                    userService.getInProgressData()
                )

                eventsService.addEvent(event)
                // The order is marked only after its event is queued, so a repeated orderId is
                // logged as a renewal instead of producing a second event.
                purchasesService.markAutoPayment(orderId)
                peopleService.generatePeopleEvent(false)
                reportService.sendBufferedEvents()
            } else Logger.debug("An automatically tracked purchase with orderId [$orderId] is renewal")
        }
    }

    override fun autoPurchaseIsInitialized() {
        autoPurchaseIsInitialized = true
    }

    override fun isNeedRestoreHistory(callBack: (Boolean) -> Unit) {
        callBack(subscriptionService.isNeedRestoreHistory())
    }

    /**
     * Differs from isNeedRestoreHistory only in honouring autoPurchaseIsInitialized.
     */
    override fun isRestoreTransactionHistoryRequired(block: (Boolean) -> Unit) {
        if (autoPurchaseIsInitialized) block(false)
        else block(subscriptionService.isNeedRestoreHistory())
    }

    override fun realCurrencyPayment(
        orderId: String,
        price: Double,
        productId: String,
        currencyCode: String
    ) {
        activityService.getSessionId()?.also { sessionId ->
            if (!purchasesService.isCurrencyPaymentMarked(orderId)) {
                val realPayment = RealCurrencyPayment(
                    sessionId,
                    userService.getUserLevel(),
                    price,
                    orderId,
                    productId,
                    currencyCode,
                    userService.getInProgressData()
                )

                eventsService.addEvent(realPayment)
                purchasesService.markCurrencyPayment(orderId)
                peopleService.generatePeopleEvent(false)
                reportService.sendBufferedEvents()
            } else Logger.debug("Real payment with orderId [$orderId] is already used")
        }
    }

    override fun subscriptionHistory(purchaseList: List<String>) {
        if (!subscriptionService.isNeedRestoreHistory()) return

        val sessionId = activityService.getSessionId()

        // Returns before marking the history as sent, so a later call can still restore it.
        if (sessionId == null) {
            Logger.error("Start subscription service is failed, sessionId is lost")
            return
        }

        // JSONObject throws JSONException on a malformed string, which aborts the call before the
        // history is marked as sent.
        val purchases = purchaseList.map { JSONObject(it) }

        // Marking happens before the emptiness check, so an empty list marks the history as
        // restored without sending any event.
        subscriptionService.markAsSendRestoredHistory()

        val currentPurchases = projectService.gerActualPurchaseList(purchases)
        // The test uses the original list, not the filtered currentPurchases, so the event is
        // built even if gerActualPurchaseList returns nothing.
        if (purchaseList.isNotEmpty()) {
            val historyEvents = SubscriptionHistory(currentPurchases, sessionId)
            eventsService.addEvent(historyEvents)

            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()
        }
    }

    override fun subscriptionPayment(orderId: String, price: Double, productId: String, currencyCode: String) {
        activityService.getSessionId()?.also { sessionId ->
            if (!purchasesService.isCurrencyPaymentMarked(orderId)) {
                val subscriptionPayment = SubscriptionPayment(
                    sessionId,
                    userService.getUserLevel(),
                    price,
                    orderId,
                    productId,
                    currencyCode,
                    userService.getInProgressData()
                )

                eventsService.addEvent(subscriptionPayment)
                purchasesService.markCurrencyPayment(orderId)
                peopleService.generatePeopleEvent(false)
                reportService.sendBufferedEvents()
            } else Logger.debug("Subscription payment with orderId [$orderId] is renewal")
        }
    }
}
