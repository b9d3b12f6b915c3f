/*
 * Lets a RequestRepeater serve as a function from Flowable to Any?, forwarding each flow to
 * repeatRequest and returning its result.
 */
package io.zalsarix.feature.remote.service.impl.data

import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.reactivex.Flowable

    internal class BrokerRepositoryImplGetQuestionnairePdf2(
       private val requestRepeater: RequestRepeater
    ) :((io.reactivex.Flowable<*>) -> Any?){
        override fun invoke(requestFlow: Flowable<*>): Any? = requestRepeater.repeatRequest(requestFlow)
    }
