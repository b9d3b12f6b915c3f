/*
 * Wraps a RequestRepeater as a plain function, so a Flowable can be handed in and the repeater's
 * result returned unchanged.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Flowable

    internal class BrokerRepositoryImplGetPreloginToken1(
       private val requestRepeater: RequestRepeater
    ) :((io.reactivex.Flowable<*>) -> Any?){
        override fun invoke(requestFlow: Flowable<*>): Any? = requestRepeater.repeatRequest(requestFlow)
    }
