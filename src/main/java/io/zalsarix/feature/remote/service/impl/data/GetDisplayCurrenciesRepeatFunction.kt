/*
 * One-argument function built from a bound function reference; invoke forwards a Flowable to the
 * receiver's RequestRepeater.a and returns its result.
 */
package io.zalsarix.feature.remote.service.impl.data

internal class GetDisplayCurrenciesRepeatFunction(
    arity: kotlin.Int,
    receiver: kotlin.Any?,
    owner: java.lang.Class<*>?,
    name: kotlin.String?,
    signature: kotlin.String?,
    flags: kotlin.Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * A receiver that is not a RequestRepeater, or an argument that is not a Flowable, raises
     * ClassCastException.
     */
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return (this.boundReceiver as io.zalsarix.feature.network.api.repeater.RequestRepeater).a(p1 as io.reactivex.Flowable<*>)
    }
}
