/*
 * When resumed, records the Result and sets the label's sign bit, then calls
 * repository.getDefaultWallet again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplObtainCoinFormatList1(
       private val repository: BrokerRepositoryImpl, completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // For example, label 0 becomes Int.MIN_VALUE (-2147483648), and label 2 becomes
            // -2147483646.
            this.label = label or Int.MIN_VALUE
            return repository.getDefaultWallet(this)
        }
    }
