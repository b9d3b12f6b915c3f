/*
 * Keeps the resume state of a suspending scroll loop: invokeSuspend records the delivered result
 * and flags the label as resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sh.calvin.reorderable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScrollLoopContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    /**
     * Holds the last value handed to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        this.label = label or Integer.MIN_VALUE // Set the sign bit

        throw NullPointerException()
    }
}
