/*
 * Provides two composable content lambdas for the recovery screen. Each is created once as an
 * untracked singleton with its own fixed integer key, and its body is a
 * DocumentsComposableSwitchLambda built with a distinct number.
 */
package io.zalsarix.feature.user.impl.presentation.recovery

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import io.zalsarix.feature.more.impl.presentation.documents.composable.DocumentsComposableSwitchLambda

// Composable content lambdas of the recovery screen.
object ComposableSingletons {
    val nestedContent: ComposableLambda = composableLambdaInstance(
        key = 1098378869,
        tracked = false,
        block = DocumentsComposableSwitchLambda(22)
    )

    val textFieldContent: ComposableLambda = composableLambdaInstance(
        key = -447936178,
        tracked = false,
        block = DocumentsComposableSwitchLambda(23)
    )
}
