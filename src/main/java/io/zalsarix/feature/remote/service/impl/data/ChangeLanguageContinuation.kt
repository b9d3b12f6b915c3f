/*
 * Resumes a suspended changeLanguage call on BrokerRepositoryImpl, keeping the incoming Result and
 * step label, and reports the call's outcome back to whoever resumed it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

internal class ChangeLanguageContinuation(
    val owner: io.zalsarix.feature.remote.service.impl.data.BrokerRepositoryImpl,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: kotlin.Any? = null
    var label: kotlin.Int = 0
    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Flags a resumption so the call reuses this continuation.
        this.label = label or kotlin.Int.MIN_VALUE
        // The language parameter gets null and this continuation is passed last.
        val res = owner.changeLanguage(null, this)
        // A suspension marker passes through untouched so the caller keeps waiting; any other
        // value, say 42, comes back wrapped as Result.success(42).
        return if (res === kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) res
        else kotlin.Result.success(res)
    }
}
