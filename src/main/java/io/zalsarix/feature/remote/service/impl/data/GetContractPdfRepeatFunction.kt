/*
 * Function1 that casts its argument to Flowable and hands it to the bound RequestRepeater's a
 * method.
 */
package io.zalsarix.feature.remote.service.impl.data

internal class GetContractPdfRepeatFunction protected constructor(
) : kotlin.jvm.internal.FunctionReferenceImpl(0), kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return (this.boundReceiver as io.zalsarix.feature.network.api.repeater.RequestRepeater).a(p1 as io.reactivex.Flowable<*>)
    }
}
