/*
 * Keeps one composable lambda for the code step screen in a static field, so every composition
 * reuses the same instance under a fixed key.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableLambdaDispatcher

object ComposableSingletonsCodeStepScreenKt {
    @JvmField
    val codeStepLambda: ComposableLambda = composableLambdaInstance(
        key = -293800957,
        tracked = false,
        block = ComposableLambdaDispatcher(25),
    )
}
