package app.dashboard.bridge

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

import androidx.camera.core.internal.compat.workaround.a_2
import androidx.compose.animation.core.c_2
import androidx.compose.ui.text.TextRange

import io.zalsarix.feature.dashboard.impl.models.DashboardSourceModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets
import io.zalsarix.lib.entity.models.parcelable.Wallet
import io.zalsarix.lib.entity.models.parcelable.WalletSettings

import kotlin.collections.CollectionsKt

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

    /**
     * Arguments are cast unchecked, so a wrong type for the active variant throws
     * ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): Any? {
        // Every variant other than 0 takes the dashboard branch.
        when (variant) {
            0 -> {
                val context = first as Context
                val info = second as ResolveInfo
                val isReadonly = third as Boolean
                val content = fourth as CharSequence
                val range = fifth as TextRange
                // Only the selected part of the content is sent, and the range must lie within the
                // content or subSequence throws.
                val selectedText =
                    content.subSequence(TextRange.g(range.a), TextRange.f(range.a)).toString()
                // setClassName makes the intent explicit, so it goes straight to the resolved
                // activity with no chooser.
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", isReadonly)
                    .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    .apply { putExtra("android.intent.extra.PROCESS_TEXT", selectedText) }
                context.startActivity(intent)
                // Variant 0 returns Unit; the other branch returns the built model.
                return Unit
            }
            else -> {
                val assets = first as DashboardAssets
                val accountsInfo = second as List<*>
                val tokensModel = third as List<*>
                val assetsSettings = fourth as WalletSettings
                val stateModels = fifth as Map<*, *>
                val wallets = assets.wallets as Iterable<Wallet>
                // wallets are rebuilt according to the wallet settings
                val walletSelector = c_2(assetsSettings, 5)
                val updatedAssets = assets.copy(CollectionsKt.Y(a_2(walletSelector, 2), wallets))
                // The tokens are copied into a new list, so later changes to the caller's list
                // don't reach the model.
                val tokens = ArrayList(tokensModel)
                return DashboardSourceModel(updatedAssets, accountsInfo, tokens, assetsSettings, stateModels)
            }
        }
    }
}
