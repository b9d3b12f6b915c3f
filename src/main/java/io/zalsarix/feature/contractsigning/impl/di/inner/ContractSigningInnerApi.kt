/*
 * Widens the public feature API inside this module with the concrete interactor, so internal code
 * can reach the implementation type.
 */
package io.zalsarix.feature.contractsigning.impl.di.inner

import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi
import io.zalsarix.feature.contractsigning.impl.domain.ContractSigningInteractorImpl

internal interface ContractSigningInnerApi : ContractSigningFeatureApi {
    val interactor: ContractSigningInteractorImpl
}
