/*
 * Resumes a suspended call by re-entering repository.getUserSessions, passing a null argument and
 * itself as the continuation. The Suppress lets the file subclass the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplGetPreloginTokenCo1(
       private val repository: BrokerRepositoryImpl, completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){

        lateinit var result: Any
        var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Sets only the sign bit: label 0 becomes Int.MIN_VALUE, and label 1 becomes
            // -2147483647.
            this.label = label or Int.MIN_VALUE
            return repository.getUserSessions(null,this)
        }
    }
