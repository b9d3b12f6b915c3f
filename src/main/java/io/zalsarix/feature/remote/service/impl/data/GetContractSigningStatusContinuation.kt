/*
 * Keeps the Result and label of a suspended getContractSigningStatus call, which takes only a
 * continuation, and re-enters it on BrokerRepositoryImpl when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class GetContractSigningStatusContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        // Passes itself as the only argument and returns the call's value, suspension marker
        // included, without wrapping.
        return owner.getContractSigningStatus(this)
    }
}
