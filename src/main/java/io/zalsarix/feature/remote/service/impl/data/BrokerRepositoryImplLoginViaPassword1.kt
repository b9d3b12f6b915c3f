/*
 * Re-enters repository.updateUserInfo whenever resumed, with six null arguments and this object as
 * the continuation, after saving the Result it was given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplLoginViaPassword1(
        private val repository: BrokerRepositoryImpl,completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label =0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Only bit 31 is set here, so a label of 0 becomes Int.MIN_VALUE and a label of 3
            // becomes -2147483645.
            this.label = label or Int.MIN_VALUE
            return repository.updateUserInfo(null, null, null, null, null, null, this)
        }
    }
