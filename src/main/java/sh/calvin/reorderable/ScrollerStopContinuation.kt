@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sh.calvin.reorderable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation frame for the suspending stop of a [Scroller]. */
internal class ScrollerStopContinuation(
    val scroller: Scroller,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the scroller across the suspension at step 1 so the resumed frame can still reach it.
     */
    var current: Scroller? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Example: label 1 becomes Int.MIN_VALUE + 1, and the subtraction below gives back 1.
        this.label = label or Int.MIN_VALUE
        // The sign bit marks a resumption of this frame; strip it to read the suspended step
        label -= Int.MIN_VALUE
        // Step 0 is the first entry and 1 and 2 are resumptions. Any other label means the frame
        // was resumed out of order.
        return when (label) {
            0 -> {
                // Rethrows a failure delivered on resume before the step does any work.
                result.getOrThrow()
                current = scroller
                // Records the next step before suspending, so the resumption lands in the branch
                // for 1.
                label = 1
                throw NullPointerException()
            }
            1, 2 -> {
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
