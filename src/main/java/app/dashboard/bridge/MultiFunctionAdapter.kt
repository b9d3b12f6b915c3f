/*
 * Routes one five-argument function type to two jobs, fixed at construction in variant. invoke
 * casts each Any? argument by position, so a wrong type or order throws ClassCastException.
 * Variant 0 launches an activity and returns Unit; variant 1 only builds and returns a new model.
 */
package app.dashboard.bridge

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

import androidx.compose.ui.text.TextRange

import io.zalsarix.feature.dashboard.impl.models.DashboardSourceModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import io.zalsarix.lib.entity.models.parcelable.WalletCurrency
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.feature.coin.color.api.models.CoinColor

import kotlin.jvm.functions.Function5

/**
 * Two five-argument callbacks sharing one class, chosen by [variant]:
 * 0 sends the selected text to a process-text activity, 1 builds the dashboard source model.
 */
class MultiFunctionAdapter : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    @JvmField
    val variant: Int

    constructor() {
        variant = 0
    }

    constructor(model: DashboardViewModel) {
        variant = 1
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any? {
        // Any variant other than 0 takes the dashboard branch.
        when (variant) {
            0 -> {
                val context = first as Context
                val info = second as ResolveInfo
                val isReadonly = third as Boolean
                val content = fourth as CharSequence
                val range = fifth as TextRange
                // min and max put the ends in order, so a backward selection from 5 to 2 yields
                // characters 2 to 4, and equal ends yield an empty string.
                val selectedText =
                    content.subSequence(range.min, range.max).toString()
                // setClassName makes the intent explicit, so only the resolved activity receives
                // it.
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", isReadonly)
                    .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    .apply { putExtra("android.intent.extra.PROCESS_TEXT", selectedText) }
                context.startActivity(intent)
                return Unit
            }
            else -> {
                val assets = first as DashboardAssets
                val accountsInfo = second as List<WalletCurrency>
                val tokensModel = third as List<Crypto>
                val assetsSettings = fourth as WalletSettings
                val stateModels = fifth as Map<String, CoinColor>
                val wallets = assets.wallets as Iterable<Wallet>
                // wallets are rebuilt according to the wallet settings
                val walletSelector = { w: Wallet -> assetsSettings.walletOrder[w.cryptoCurrency.coinFormat.code] }
                // Sorting is stable and compareBy puts null keys first, so order values 2, null, 0
                // come out as null, 0, 2. copy keeps the other fields of assets and takes the
                // sorted list as its first argument.
                val updatedAssets = assets.copy(wallets.sortedWith(compareBy(walletSelector)))
                // Tokens are copied into a new ArrayList, so the model does not share the caller's
                // list.
                val tokens = ArrayList(tokensModel)
                return DashboardSourceModel(updatedAssets, accountsInfo, tokens, assetsSettings, stateModels)
            }
        }
    }
}
