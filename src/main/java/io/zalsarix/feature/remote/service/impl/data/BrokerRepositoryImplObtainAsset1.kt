/*
 * Turns a RequestRepeater into a one-argument function that returns repeatRequest's result for the
 * given Flowable, without changing it.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Flowable

    internal class BrokerRepositoryImplObtainAsset1(
       private val requestRepeater: RequestRepeater
    ) :((io.reactivex.Flowable<*>) -> Any?){
        override fun invoke(requestFlow: Flowable<*>): Any? = requestRepeater.repeatRequest(requestFlow)
    }
