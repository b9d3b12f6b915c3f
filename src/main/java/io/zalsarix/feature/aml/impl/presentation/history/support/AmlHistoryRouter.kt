package io.zalsarix.feature.aml.impl.presentation.history.support

import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivityCallback
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryBackClickListener
import io.zalsarix.lib.design.system.dialog.models.SingleCoin

/**
 * Where the history screen goes; the moves themselves are the ones [AmlHistoryActivityCallback] makes.
 */
internal class AmlHistoryRouter(private val activity: AmlHistoryActivity) {

    fun onBackClick() = AmlHistoryBackClickListener(activity).onClick(null)

    fun onStartVerificationClick() = AmlHistoryActivityCallback(activity, 4).invoke(OpenSimpleVerificationScreen)

    /** Opens the result of the verification [verificationId]. */
    fun onConfirmRequestClick(verificationId: String) =
        AmlHistoryActivityCallback(activity, 4).invoke(OpenVerificationDetails(verificationId))

    fun onCoinFilterClick(coins: List<SingleCoin>) = AmlHistoryActivityCallback(activity, 6).invoke(coins)
}
