/*
 * On each resume, stores the incoming Result, flags the label, then calls
 * repository.fetchCurrencies again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.zalsarix.feature.remote.service.impl.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

    internal class BrokerRepositoryImplGetQuestionnairePdf1(
        private val repository: BrokerRepositoryImpl,completion:
        Continuation<Any?>?
    ):ContinuationImpl(completion){
        lateinit var result: Any
        var label =0

        override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // OR with Int.MIN_VALUE keeps the low 31 bits, so a label of 2 turns into -2147483646.
            this.label = label or Int.MIN_VALUE
            return repository.fetchCurrencies(this)
        }
    }
