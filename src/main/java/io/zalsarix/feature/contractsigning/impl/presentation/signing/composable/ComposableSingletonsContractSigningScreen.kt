/*
 * Holds one composable lambda instance in a static field and creates two more during object
 * initialization, each built with a fixed key, a false flag and a dispatcher with its own case
 * number.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable

import androidx.compose.runtime.internal.ComposableLambdaInstance
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableLambdaDispatcher

/**
 * INTERNAL used by Compose
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsContractSigningScreen {
    @JvmField
    val `lambda-1` =
        ComposableLambdaInstance(
            -966667180,
            false,
            ComposableLambdaDispatcher(16),
        )

    init {
        // Created but never stored.
        ComposableLambdaInstance(
            -1294793233,
            false,
            ComposableLambdaDispatcher(17),
        )
        ComposableLambdaInstance(
            -69902040,
            false,
            ComposableLambdaDispatcher(18),
        )
    }
}
