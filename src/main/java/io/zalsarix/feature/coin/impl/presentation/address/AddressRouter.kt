/*
 * Turns a navigation destination into an activity action. `navigate` casts the destination to
 * Route, and both routes carry TransferArguments plus an `isResult` flag. When `isResult` is true,
 * the router sets a RESULT_OK Intent holding a RecipientResult built from the recipient and
 * transfer type, then finishes the activity. Otherwise a feature toggle chooses between
 * `TransferInputActivity.createIntent` and a dedicated inner or outer transfer activity, and the
 * chosen intent is started.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import io.zalsarix.feature.coin.impl.models.RecipientResult
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferActivity
import io.zalsarix.feature.coin.impl.toggle.ComposeInnerTransferToggle
import io.zalsarix.feature.coin.impl.toggle.ComposeOuterTransferToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.lib.common.presentation.compose.router.ComposeRouter
import kotlinx.parcelize.Parcelize

class AddressRouter(private val activity: Activity) : ComposeRouter {

    /**
     * Routes are Parcelable, so a route value can be put into a Bundle or Intent.
     */
    sealed class Route : Parcelable {

        @Parcelize
        data class LaunchInnerTransfer(
            val transferArguments: TransferArguments, val isResult: Boolean
        ) : Route()

        @Parcelize
        data class LaunchOuterTransfer(
            val transferArguments: TransferArguments, val isResult: Boolean
        ) : Route()

    }

    override fun navigate(destination: Any?) {
        // The unchecked cast throws for null or for any value that is not a Route.
        when(val route = destination as Route) {

            is Route.LaunchInnerTransfer -> {
                val args = route.transferArguments
                if (route.isResult) {
                    Intent().apply {
                        putExtra("ADDRESS_RESULT", RecipientResult(recipient = args.recipient, transferType = args.transferType))
                        // The result is set before `finish` below so the caller receives it when
                        // this activity closes.
                        activity.setResult(Activity.RESULT_OK, this)
                    }
                    activity.finish()
                } else {
                    // The toggle is read on each navigation, so a changed toggle takes effect the
                    // next time this route is handled.
                    val intent = if (isToggleEnabled(ComposeInnerTransferToggle)) {
                        TransferInputActivity.createIntent(activity, arguments = args)
                    } else {
                        Intent(activity, InnerTransferActivity::class.java).apply {
                            // The inner transfer activity receives the whole TransferArguments
                            // object as one extra.
                            putExtra("EXTRA_ARGUMENTS", args)
                        }
                    }

                    activity.startActivity(intent)
                }
            }
            is Route.LaunchOuterTransfer -> {
                val args = route.transferArguments
                if (route.isResult) {
                    Intent().apply {
                        putExtra("ADDRESS_RESULT", RecipientResult(recipient = args.recipient, transferType = args.transferType))
                        activity.setResult(Activity.RESULT_OK, this)
                    }
                    activity.finish()
                } else {
                    // Same toggle pattern as the inner route, but it checks the outer-transfer
                    // toggle.
                    val intent = if (isToggleEnabled(ComposeOuterTransferToggle)) {
                        TransferInputActivity.createIntent(activity, arguments = args)
                    } else {
                        Intent(activity, OuterTransferActivity::class.java).apply {

                            // The outer activity gets four separate fields instead of the
                            // arguments object, so other TransferArguments fields are not passed
                            // on this path.
                            putExtra("EXTRA_OUTER_COIN_CODE", args.coinCode)
                            putExtra("EXTRA_OUTER_COIN_NAME", args.coinName)
                            putExtra("EXTRA_OUTER_RECIPIENT", args.recipient)
                            putExtra("EXTRA_OUTER_AMOUNT", args.amount)

                        }
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
