/*
 * When resumed, stores the Result, flags the label, and re-enters repository.getWalletSettings
 * with itself as the continuation. The Suppress permits subclassing ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplObtainProfileCo1(
       private val repository: BrokerRepositoryImpl, completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Setting the sign bit keeps the low bits, so label 0 becomes -2147483648 and label 1
            // becomes -2147483647.
            this.label = label or Int.MIN_VALUE
            return repository.getWalletSettings(this)

        }
    }
