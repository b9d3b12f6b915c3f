/*
 * Resumes a suspended createCoupon call on BrokerRepositoryImpl, which takes no argument besides
 * this continuation, and hands its outcome back to the resumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class CreateCouponContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        val res = owner.createCoupon(this)
        // COROUTINE_SUSPENDED is matched by identity and returned as is; a finished value such as
        // 7 is returned as Result.success(7), not bare.
        return if (res === kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) res
        else kotlin.Result.success(res)
    }
}
