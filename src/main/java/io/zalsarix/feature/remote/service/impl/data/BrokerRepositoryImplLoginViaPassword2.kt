/*
 * Adapts a RequestRepeater to the (Flowable<*>) -> Any? function type, so callers can hand it a
 * flow and get repeatRequest's result.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Flowable

    internal class BrokerRepositoryImplLoginViaPassword2(
       private val requestRepeater: RequestRepeater
    ) :((io.reactivex.Flowable<*>) -> Any?){
        override fun invoke(requestFlow: Flowable<*>): Any? = requestRepeater.repeatRequest(requestFlow)
    }
