/*
 * Wraps a no-argument action as an (Any?) -> Any? callback, where caseIndex decides how the
 * argument is checked or passed on and what is returned.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing.composable

import coil.compose.AsyncImagePainter

import io.zalsarix.feature.debug.impl.presentation.DebugEvent
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile

/**
 * Shared one-argument callback; [caseIndex] selects which callback body runs.
 */
internal class SigningScreenDispatcher(
    val caseIndex: Int,
    val action: () -> Unit
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                action()
                return Unit
            }
            1 -> {
                action()
                return Unit
            }
            2 -> {
                // Case 2 runs the action only for DebugEvent.Finish; any other argument, null
                // included, throws.
                if (p != DebugEvent.Finish) {
                    throw NoWhenBranchMatchedException()
                }
                action()
                return Unit
            }
            // Cases 3 to 5 cast the argument to a fixed type and return what the called function
            // gives back; a wrong type throws ClassCastException.
            3 -> return io.intercom.android.sdk.m5.home.ui.header.a(action, p as AsyncImagePainter.State.Success)
            4 -> return io.intercom.android.sdk.survey.ui.questiontype.choice.b(p as String, action)
            5 -> return io.intercom.android.sdk.survey.ui.questiontype.files.a(action, p as IntercomPreviewFile)
            6 -> return action()
            else -> {
                action()
                return Unit
            }
        }
    }
}
