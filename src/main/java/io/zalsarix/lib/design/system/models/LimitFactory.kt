package io.zalsarix.lib.design.system.models

import com.casheron.R

/** The limits the send screens show. */
object LimitFactory {
    fun createMinimum(amount: String) = Limit(R.string.wallet_inner_transfer_send_minimum, amount)

    fun createSendAll(amount: String) = Limit(R.string.wallet_inner_transfer_send_maximum, amount)
}
