/*
 * Runs one of four composable bodies chosen by the integer code a, passing b and c as its captured
 * arguments and treating the invoke parameters as the current Composer and its change flags. Codes
 * 11, 19 and 20 show a fiat deposit QR sheet, a themed wrapper around content, and wallet address
 * content, each called with a fixed change value of 1. Code 21 hosts the navigation graph at the
 * dashboard route and keeps its graph builder in the composer's remembered slot, so the builder is
 * rebuilt only when the activity instance changes. Any other code does nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatDepositQrBottomSheet
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressContent
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo

/**
 * Shared two-argument callback: [a] selects which body runs, [b] and [c] hold the captured values.
 */
class e(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts p1 to Composer, so any other argument throws ClassCastException; only
     * code 21 reads p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            11 -> {
                val text = b as String
                val onAction = c as Function0<Unit>
                val composer = p1 as Composer
                (@Composable { FiatDepositQrBottomSheet(text, onAction) } as (Composer, Int) -> Unit)(composer, 1)
            }
            19 -> {
                val themeFlag = b as Boolean?
                val content = c as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                (@Composable { ZalsarixThemeWithNullableFlag(themeFlag, content as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, 1)
            }
            20 -> {
                val info = b as WalletAddressInfo
                val onAction = c as Function1<Any?, Unit>
                val composer = p1 as Composer
                (@Composable { WalletAddressContent(info, onAction as (Throwable) -> Unit) } as (Composer, Int) -> Unit)(composer, 1)
            }
            21 -> {
                val controller = b as NavHostController
                val activity = c as GlobalNavigationActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // For example, changed = 2 gives (2 and 3) == 2, so the first argument is false
                // and bit 0 is 0, which lets the composer skip the body and take the
                // skipToGroupEnd branch; changed = 0 or 1 runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val startDestination = BottomScreenRoute.Dashboard
                    val activityChanged = composer.changedInstance(activity)
                    // On the first composition this returns Composer.Empty, which forces the
                    // builder to be created and stored below.
                    var builder = composer.rememberedValue()
                    // Rebuild the graph builder only when the activity changed or nothing is cached yet
                    if (activityChanged || builder == Composer.Companion.Empty) {
                        builder = MultiEventDispatcher(activity, 28)
                        composer.updateRememberedValue(builder)
                    }
                    (@Composable { NavHost(
                        controller,
                        startDestination,
                        builder = builder as NavGraphBuilder.() -> Unit,
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every code returns Unit, including codes that match no branch, so callers get no value
        // from the body.
        return Unit
    }

    // The second int is not stored; [kind] selects the body.
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)
}
