/*
 * Holds two composable lambdas as singletons, each created once with a fixed key and an empty
 * body, for reuse across compositions.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsWithdrawStatusScreen {

    @JvmField
    val `lambda-1`: ComposableLambda =
        composableLambdaInstance(
            532714718,
            false,
            { _: Composer?, _: Int ->
            }
        )

    @JvmField
    val `lambda-2`: ComposableLambda =
        composableLambdaInstance(
            -2030009857,
            false,
            { _: Composer?, _: Int ->

            }
        )
}
