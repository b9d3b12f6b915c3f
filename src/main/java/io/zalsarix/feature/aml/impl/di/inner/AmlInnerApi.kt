/*
 * Extends the public AML feature API with the module's internal dependencies: the verification and
 * history interactors and the AML repository.
 */
package io.zalsarix.feature.aml.impl.di.inner

import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.aml.impl.domain.AmlHistoryInteractor
import io.zalsarix.feature.aml.impl.domain.AmlRepository
import io.zalsarix.feature.aml.impl.domain.AmlVerificationInteractor

interface AmlInnerApi : AmlFeatureApi {
    val amlVerificationInteractor: AmlVerificationInteractor
    val amlRepository: AmlRepository
    val amlHistoryInteractor: AmlHistoryInteractor
}
