/*
 * A continuation with no repository and a null completion. Its init block throws, so creating an
 * instance always ends in NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplObtainDonationLink1(

    ):ContinuationImpl(null){
        lateinit var result: Any
        var label =0

        // Construction always fails
        init {
            throw NullPointerException()
        }

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            this.label = label or Int.MIN_VALUE
            // Even when reached, this method only stores the Result and flags the label, then
            // throws instead of calling on.
            throw NullPointerException()
        }
    }
