/*
 * Holds the compiled composable lambda for the transfer confirmation dialog as a singleton,
 * created once when the nested object is first initialized.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import androidx.camera.core.processing.concurrent.b_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorComposableLambdas

object ComposableSingletons {

    object TransferConfirmationDialogKt {
        @JvmField
        val composableLambda: ComposableLambda = composableLambdaInstance(-1790520025, false, b_2(11))

        init {
            composableLambdaInstance(1671647720, false, ErrorComposableLambdas(13))
        }
    }
}
