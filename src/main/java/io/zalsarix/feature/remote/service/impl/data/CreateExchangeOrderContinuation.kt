/*
 * Holds the Result and label of a suspended createExchangeOrder call and, on resume, reruns it
 * through BrokerRepositoryImpl with this continuation as the final argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class CreateExchangeOrderContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        // The other parameters get null, null, null, false and 0; whatever the call returns goes
        // back unchanged.
        return owner.createExchangeOrder(null, null, null, false, 0, this)
    }
}
