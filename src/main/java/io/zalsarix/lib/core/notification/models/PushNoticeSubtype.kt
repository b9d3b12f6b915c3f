/*
 * Lint-only set of notice subtypes for deals, orders, updates and price changes.
 * ACTIVE_DEALS_TYPES groups the deal events, and an infix check compares a payload's noticeSubtype
 * entry with one value.
 */
package io.zalsarix.lib.core.notification.models

import androidx.annotation.StringDef

@StringDef(
    PushNoticeSubtype.DEAL_START,
    PushNoticeSubtype.DEAL_CANCELED,
    PushNoticeSubtype.DEAL_REFUSED,
    PushNoticeSubtype.DEAL_ACCEPTED,
    PushNoticeSubtype.DEAL_TRANSFER,
    PushNoticeSubtype.DEAL_COMPLETED,
    PushNoticeSubtype.DEAL_DISPUTE,
    PushNoticeSubtype.DEAL_MESSAGE,

    PushNoticeSubtype.ORDER_CREATED,
    PushNoticeSubtype.ORDER_REJECTED,
    PushNoticeSubtype.ORDER_FAILED,
    PushNoticeSubtype.ORDER_COMPLETED,

    PushNoticeSubtype.UPDATE_STANDART,
    PushNoticeSubtype.PRICE_CHANGE,
)
@Retention(AnnotationRetention.SOURCE)
annotation class PushNoticeSubtype {
    companion object {
        const val DEAL_START = "deal_start"
        const val DEAL_CANCELED = "deal_canceled"
        const val DEAL_REFUSED = "deal_refused"
        const val DEAL_ACCEPTED = "deal_accepted"
        const val DEAL_TRANSFER = "deal_confirm_transfer"
        const val DEAL_COMPLETED = "deal_completed"
        const val DEAL_DISPUTE = "deal_dispute"
        const val DEAL_MESSAGE = "deal_new_message"

        const val UPDATE_STANDART = "update_standard"
        const val PRICE_CHANGE = "price_change"

        /**
         * Order subtypes use dots rather than underscores, and a payload must carry them exactly
         * as written.
         */
        const val ORDER_CREATED = "order.created"
        const val ORDER_REJECTED = "order.rejected"
        const val ORDER_FAILED = "order.failed"
        const val ORDER_COMPLETED = "order.completed"

        /**
         * Holds every deal subtype except DEAL_MESSAGE, so new-message pushes are not part of this
         * group.
         */
        val ACTIVE_DEALS_TYPES = listOf(
            DEAL_START,
            DEAL_CANCELED,
            DEAL_REFUSED,
            DEAL_ACCEPTED,
            DEAL_TRANSFER,
            DEAL_COMPLETED,
            DEAL_DISPUTE,
        )

        /**
         * This is a member extension of the companion, so callers need the companion in scope, as
         * in DEAL_START isTargetNoticeSubtype payload. If the noticeSubtype key is missing, the
         * result is false.
         */
        infix fun String.isTargetNoticeSubtype(payload: Map<String, String>): Boolean {
            return this == payload[PUSH_KEY_NOTICE_SUBTYPE]
        }
    }
}
