/*
 * Each resume saves the incoming Result, sets the label's sign bit, and calls
 * repository.getBalances again with this object as its continuation. The Suppress grants access to
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplObtainKycStatusCo1(
       private val repository: BrokerRepositoryImpl, completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label =0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Only bit 31 changes, so label 1 becomes -2147483647.
            this.label = label or Int.MIN_VALUE
            return repository.getBalances(this)
        }
    }
