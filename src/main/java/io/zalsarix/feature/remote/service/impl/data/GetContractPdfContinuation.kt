/*
 * Holds a resumed Result and step label without a completion continuation; on resume it saves the
 * Result and turns label 0 into Int.MIN_VALUE by setting the sign bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class GetContractPdfContinuation(
) : kotlin.coroutines.jvm.internal.ContinuationImpl(null) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0

    init {
        throw kotlin.NullPointerException()
    }

    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        throw kotlin.NullPointerException()
    }
}
