/*
 * Turns each AssetRoute into a screen change from the asset screen. Order-detail and action routes
 * show a dialog fragment through DialogUtils.showSingleDialog2. Buy and send routes start
 * activities, passing the route's data as extras or factory arguments. Scanner and AML routes get
 * their launcher from a feature API that the application object provides. The caller owns the
 * ActivityResultLauncher passed in, which is used only for the QR scanner, so only scanner results
 * come back through it.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AmlVerificationOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InactivityFeeDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InnerTransferDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.MarketOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ReferralOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.SwapOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.OuterTransferDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.phone.PhoneActivity
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientActivity
import io.zalsarix.feature.scanner.api.di.ScannerFeatureApi
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils

/**
 * Holds no activity: each navigate call receives its own, and the launcher is the only state.
 */
class AssetRouter(private val launcher: ActivityResultLauncher<Intent>) {

    /**
     * Routes matched without is (BuyDialog, SellDialog and SendViaQrCode) are compared by
     * equality. The rest are type checks that smart-cast route so its fields can be read.
     */
    fun navigate(activity: BaseActivity, route: AssetRoute) {
        when (route) {
            // Each dialog branch passes a fixed tag and a lambda that builds the fragment, so the
            // fragment is created only when DialogUtils calls the lambda. The order-based branches
            // hand route.order to the fragment's getInstance.
            BuyDialog -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "AssetBuyDialogFragment"
            ) {
                AssetBuyDialogFragment()
            }

            SellDialog -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "AssetSellDialogFragment"
            ) {
                AssetSellDialogFragment()
            }

            is SendDialog -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "AssetSendDialogFragment"
            ) {
                // The send dialog receives route.enabled as its only argument.
                AssetSendDialogFragment.getInstance(route.enabled)
            }

            is BuyCoin -> {
                // BuyCoin and SellCoin both call startBuy, and the side that is filled sets the
                // direction. Here the coin goes in as toCryptoCurrency, while SellCoin passes its
                // coin as fromCryptoCurrency; neither sets an amount.
                CoinsExchangeActivityRestyle.startBuy(
                    context = activity,
                    fromCryptoCurrency = null,
                    toCryptoCurrency = route.cryptoCurrency,
                    amount = null
                )
            }

            is SellCoin ->
                CoinsExchangeActivityRestyle.startBuy(
                    context = activity,
                    fromCryptoCurrency = route.coin,
                    toCryptoCurrency = null,
                    amount = null
                )

            is SendViaInnerEmail -> {
                // The email travels under the EXTRA_COIN_CODE key and the coin id under
                // EXTRA_COIN_NAME. RecipientActivity must read these same keys, whatever their
                // names suggest.
                val intent = Intent(activity, RecipientActivity::class.java).apply {
                    putExtra("EXTRA_COIN_CODE", route.email)
                    putExtra("EXTRA_COIN_NAME", route.coinId)
                }
                activity.startActivity(intent)
            }

            is SendViaPhone -> {
                // Same key layout as the email route, with the phone number in EXTRA_COIN_CODE and
                // EXTRA_RETURN_RESULT set to false. The activity is started with startActivity, so
                // no result comes back to this screen.
                val intent = Intent(activity, PhoneActivity::class.java).apply {
                    putExtra("EXTRA_COIN_CODE", route.phone)
                    putExtra("EXTRA_COIN_NAME", route.coinId)
                    putExtra("EXTRA_RETURN_RESULT", false)
                }
                activity.startActivity(intent)
            }

            is SendViaAddress -> {
                // Arguments map by name: the address goes in as coinCode, the coin id as coinName
                // and the memo as recipient, along with amount and detailsType.
                AddressActivity.start(
                    activity = activity,
                    coinCode = route.address,
                    coinName = route.coinId,
                    recipient = route.memo,
                    amount = route.amount,
                    detailsType = route.detailsType
                )
            }

            SendViaQrCode -> {
                // The cast throws ClassCastException if the application class does not implement
                // FeatureContainer, and the same holds for the AML branch below.
                val intent = (activity.applicationContext as FeatureContainer)
                    .getFeature(ScannerFeatureApi::class.java)
                    .launcher.createIntent(activity)
                // This is the only route launched through the injected launcher, so the scan
                // result reaches the caller's result callback, not this router.
                launcher.launch(intent)
            }

            is OpenReferralOrder ->
                DialogUtils.showSingleDialog2(
                    manager = activity.supportFragmentManager,
                    tag = "ReferralOrderDialogFragment"
                ) {
                    ReferralOrderDialogFragment.getInstance(route.order)
                }

            is OpenInnerTransfer ->
                DialogUtils.showSingleDialog2(
                    manager = activity.supportFragmentManager,
                    tag = "InnerTransferDialogFragment"
                ) {
                    InnerTransferDialogFragment.getInstance(route.order)
                }

            is OpenOuterTransfer ->
                DialogUtils.showSingleDialog2(
                    manager = activity.supportFragmentManager,
                    tag = "OuterTransferDialogFragment"
                ) {
                    OuterTransferDialogFragment.getInstance(route.order)
                }

            is OpenMarketOrder ->
                DialogUtils.showSingleDialog2(
                    manager = activity.supportFragmentManager,
                    tag = "MarketOrderDialogFragment"
                ) {
                    MarketOrderDialogFragment.getInstance(route.order)
                }

            is FullAssetHistory -> {
                // The asset id travels under EXTRA_ASSET_GUID and the display name under
                // EXTRA_CRYPTO_NAME.
                val intent = Intent(activity, AssetHistoryActivity::class.java)
                intent.putExtra("EXTRA_ASSET_GUID", route.assetId)
                intent.putExtra("EXTRA_CRYPTO_NAME", route.assetName)
                activity.startActivity(intent)
            }

            is OpenSwapOrder ->
                DialogUtils.showSingleDialog2(
                    manager = activity.supportFragmentManager,
                    tag = "SwapOrderDialogFragment"
                ) {
                    SwapOrderDialogFragment.getInstance(route.order)
                }
            is OpenRefundOrder -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "RefundOrderDialogFragment"
            ) {
                RefundOrderDialogFragment.getInstance(route.order)
            }

            is OpenInactivityFeeOrder -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "InactivityFeeDialogFragment"
            ) {
                InactivityFeeDialogFragment.getInstance(route.order)
            }

            is OpenAmlVerification ->
                (activity.applicationContext as FeatureContainer)
                    .getFeature(AmlFeatureApi::class.java)
                    .launcher
                    .launchFromActivity(activity)

            is OpenAmlVerificationOrder -> DialogUtils.showSingleDialog2(
                manager = activity.supportFragmentManager,
                tag = "AmlVerificationOrderDialogFragment"
            ) {
                // Unlike OpenAmlVerification above, which hands control to the AML feature's
                // launcher, this branch only shows a dialog built from route.order.
                AmlVerificationOrderDialogFragment.getInstance(route.order)
            }
        }
    }
}
