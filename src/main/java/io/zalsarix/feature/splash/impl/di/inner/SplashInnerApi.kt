/*
 * Extends the public splash API with the interactor used inside the feature.
 */
package io.zalsarix.feature.splash.impl.di.inner

import io.zalsarix.feature.splash.api.di.SplashFeatureApi
import io.zalsarix.feature.splash.impl.domain.SplashInteractor

interface SplashInnerApi: SplashFeatureApi {

    val interactor: SplashInteractor

}
