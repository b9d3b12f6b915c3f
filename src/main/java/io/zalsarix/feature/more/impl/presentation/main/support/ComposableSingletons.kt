/*
 * Holds three composable lambda instances, each wrapping a MoreScreenNavLambda built with its own
 * index and registered under a fixed key, so they are created once and reused.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

import androidx.compose.runtime.internal.composableLambdaInstance
import io.zalsarix.feature.coin.impl.presentation.input.MoreScreenNavLambda

internal object ComposableSingletons {
    val coinInputLambda1 = composableLambdaInstance(1979056897, false, MoreScreenNavLambda(1))
    val coinInputLambda2 = composableLambdaInstance(-2030774496, false, MoreScreenNavLambda(2))
    val coinInputLambda3 = composableLambdaInstance(-1745638593, false, MoreScreenNavLambda(3))
}
