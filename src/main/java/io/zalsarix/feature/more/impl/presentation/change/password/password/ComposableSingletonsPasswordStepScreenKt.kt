/*
 * Keeps the password step screen's composable lambdas in static fields, so compositions reuse the
 * same instances instead of creating new ones.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password

import androidx.camera.core.processing.concurrent.b_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableLambdaDispatcher

object ComposableSingletonsPasswordStepScreenKt {
    @JvmField
    val passwordStepLambda: ComposableLambda =
        composableLambdaInstance(
            key = -207169294,
            tracked = false,
            block = ComposableLambdaDispatcher(26),
        )

    /**
     * This lambda gets its body from b_2, and its key differs from the first field's key, so
     * Compose keeps the two apart.
     */
    @JvmField
    val passwordStepSecondaryLambda: ComposableLambda =
        composableLambdaInstance(
            key = 980515399,
            tracked = false,
            block = b_2(16),
        )
}
