/*
 * Saves each incoming Result, flags the label, then calls repository.changePassword again with
 * four null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplLoginViaTelegram1(
       private val repository: BrokerRepositoryImpl, completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
           this.result = result
            // The label's high bit is set and its low bits are kept, so label 1 becomes
            // -2147483647.
            this.label = label or Int.MIN_VALUE
            return repository.changePassword(null,null,null,null,this)

        }
    }
