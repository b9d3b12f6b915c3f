/*
 * Function object that passes any given Flowable straight to repeatRequest on the held repeater
 * and hands back that call's result.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Flowable

    internal class BrokerRepositoryImplLoginViaGoogle1(
       private val requestRepeater: RequestRepeater
    ) :((io.reactivex.Flowable<*>) -> Any?){
        override fun invoke(requestFlow: Flowable<*>): Any? = requestRepeater.repeatRequest(requestFlow)
    }
