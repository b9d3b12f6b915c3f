/*
 * Restricts String parameters to six known values of a payload's notice field, checked by lint
 * only, and tests a payload against one of them.
 */
package io.zalsarix.lib.core.notification.models

import androidx.annotation.StringDef

@StringDef(
    PushNotice.AML,
    PushNotice.WALLET,
    PushNotice.BROKER,
    PushNotice.UPDATE,
    PushNotice.MARKETING,
    PushNotice.NOTICE
)
@Retention(AnnotationRetention.SOURCE)
annotation class PushNotice {
    companion object {
        const val AML = "aml"
        const val WALLET = "wallet"
        const val BROKER = "broker"
        const val UPDATE = "update"
        const val MARKETING = "marketing"
        /**
         * Upper-case unlike the others; isTargetNotice compares case-sensitively, so "notice"
         * would not match it.
         */
        const val NOTICE = "NOTICE"

        /**
         * A missing notice key gives null, so the result is false.
         */
        fun isTargetNotice(notice: String, payload: Map<*, *>): Boolean {
            return notice == payload[PUSH_KEY_NOTICE]
        }
    }
}
