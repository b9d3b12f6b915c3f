/*
 * Defines the action buttons: Buy, Sell and Send fix their drawable, label and autotest id, while
 * Custom takes all three from the caller.
 */
package io.zalsarix.lib.design.system.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.casheron.R

/**
 * The properties are open so that Custom can redeclare them as data-class fields, which gives it
 * equals and copy over them.
 */
sealed class Action(
    @DrawableRes
    open val drawableResId: Int,
    @StringRes
    open val textId: Int,
    open val autotestId: String,
) {
    data object Buy : Action(
        drawableResId = R.drawable.ic_asset_buy,
        textId = R.string.common_buy,
        autotestId = "buyButton",
    )

    data object Sell : Action(
        drawableResId = R.drawable.ic_asset_sell,
        textId = R.string.common_sell,
        autotestId = "sellButton"
    )

    data object Send : Action(
        drawableResId = R.drawable.ic_send_24,
        textId = R.string.common_send,
        autotestId = "sendButton"
    )

    /**
     * Passes the same three values up, so the base and overriding properties agree.
     */
    data class Custom(
        override val drawableResId: Int,
        override val textId: Int,
        override val autotestId: String
    ) : Action(
        drawableResId,
        textId,
        autotestId
    )

}
