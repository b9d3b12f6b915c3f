/*
 * Carries the state of a suspended createFiatWithdrawalMethod call, the last Result it was resumed
 * with and a step label; resuming calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class CreateFiatWithdrawalMethodContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        // Five nulls fill the value parameters, with this continuation last; the return value,
        // suspension marker or not, is passed straight back.
        return owner.createFiatWithdrawalMethod(null, null, null, null, null, this)
    }
}
