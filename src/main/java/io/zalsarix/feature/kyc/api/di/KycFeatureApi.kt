/*
 * Exposes the KYC feature to other modules: a launcher for its screens and its interactor.
 */
package io.zalsarix.feature.kyc.api.di

import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.presentation.KycFeatureLauncher

interface KycFeatureApi {
    val launcher: KycFeatureLauncher
    fun getKycInteractor(): KycInteractor
}
