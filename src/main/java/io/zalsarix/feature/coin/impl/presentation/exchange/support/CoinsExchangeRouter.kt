/*
 * Maps each exchange route to a navigation action on the given activity. Dialogs are shown on the
 * activity's fragment manager through a factory lambda and a fixed tag. The success and error
 * screens are started as new activities that get the order as an extra. Because the route type is
 * sealed, the when covers every route with no else branch, so a new route class needs its own
 * branch here.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

import android.content.Intent

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.ChooseAssetDialogFragment
import io.zalsarix.feature.coin.impl.presentation.exchange.dialogs.OrderConfirmationDialogFragmentRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderActivityRestyle
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.dialog.ErrorDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils

object CoinsExchangeRouter {

    fun navigate(
        activity: BaseActivity,
        route: CoinsExchangeRoute,
    ) {
        when (route) {
            // The title string is read before the dialog factory runs, so the lambda captures only
            // the text.
            NoAssetsDialog -> {
                val errorTitle = activity.getString(R.string.exchange_no_available_coins)
                // Each dialog has its own tag string and is passed with a lambda that builds the
                // fragment only when showSingleDialog2 invokes it.
                DialogUtils.showSingleDialog2(
                    activity.supportFragmentManager,
                    "ErrorDialogFragment",
                ) { ErrorDialogFragment.newInstance(errorTitle) }
            }

            is OpenAssetChooseDialog -> {
                val isSourceAsset = route.isSource
                DialogUtils.showSingleDialog2(
                    activity.supportFragmentManager,
                    "ChooseAssetDialogFragment",
                ) { ChooseAssetDialogFragment.newInstance(isSourceAsset) }
            }

            is OpenSwapConfirmationDialog -> {
                val order = route.order
                DialogUtils.showSingleDialog2(
                    activity.supportFragmentManager,
                    "OrderConfirmationDialogFragmentRestyle",
                ) { OrderConfirmationDialogFragmentRestyle.newInstance(order) }
            }

            is OpenSuccessOrderCreationScreen -> {
                // The order goes in under EXTRA_NEW_ORDER, and the started activity must read it
                // with the same key.
                val intent = Intent(activity, SuccessOrderActivityRestyle::class.java)
                intent.putExtra("EXTRA_NEW_ORDER", route.order)
                activity.startActivity(intent)
                // Finishing right after starting the result screen takes the exchange screen off
                // the back stack, so going back from the result does not return to it.
                activity.finish()
            }

            is OpenOrderCreationErrorScreen -> {
                val intent = Intent(activity, ErrorOrderCreationActivityRestyle::class.java)
                intent.putExtra("EXTRA_NEW_ORDER", route.order)
                intent.putExtra("EXTRA_ERROR_MESSAGE", route.errorMessage)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
