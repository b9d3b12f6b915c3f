package io.zalsarix.feature.dashboard.impl.presentation.support

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferFragmentFactory
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils

/**
 * Opens what the dashboard's last operations ask for as the coin feature's history does: an order's sheet by
 * its kind and tag (AssetHistoryEventHandler), or the history screen, here of every wallet (no asset guid).
 */
fun openOperations(context: Context, route: DashboardRoute) {
    val activity = context as FragmentActivity
    when (route) {
        DashboardRoute.AllOperations -> activity.startActivity(
            Intent(activity, AssetHistoryActivity::class.java).putExtra("EXTRA_CRYPTO_NAME", activity.getString(R.string.asset_last_operations))
        )
        is DashboardRoute.OpenOrder -> {
            val order = route.order
            // Transfers go by their external flag; one without it opens nothing, as in the history.
            val (tag, kind) = when (order.orderType) {
                37 -> "ReferralOrderDialogFragment" to 6
                9 -> "SwapOrderDialogFragment" to 7
                32 -> "RefundOrderDialogFragment" to 1
                2, 3 -> "MarketOrderDialogFragment" to 5
                70 -> "InactivityFeeDialogFragment" to 3
                63 -> "AmlVerificationOrderDialogFragment" to 2
                else -> when (order.isExternal) {
                    true -> "OuterTransferDialogFragment" to 0
                    false -> "InnerTransferDialogFragment" to 4
                    null -> return
                }
            }
            DialogUtils.showSingleDialog2(activity.supportFragmentManager, tag, OuterTransferFragmentFactory(order, kind) as () -> DialogFragment)
        }
        is DashboardRoute.LaunchWallet -> Unit
    }
}
