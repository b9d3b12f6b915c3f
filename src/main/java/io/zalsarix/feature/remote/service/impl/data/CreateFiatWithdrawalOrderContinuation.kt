/*
 * Keeps the resumed Result and step label of a suspended createFiatWithdrawalOrder call and
 * re-enters that BrokerRepositoryImpl method when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class CreateFiatWithdrawalOrderContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        // The third argument is 0L and the others null, with this continuation last; the call's
        // return is handed back unwrapped.
        return owner.createFiatWithdrawalOrder(null, null, 0L, null, this)
    }
}
