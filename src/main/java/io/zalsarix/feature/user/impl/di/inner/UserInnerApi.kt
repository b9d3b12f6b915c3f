package io.zalsarix.feature.user.impl.di.inner

import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractor
import io.zalsarix.feature.user.impl.domain.UserInteractor
import io.zalsarix.feature.user.impl.domain.WelcomeInteractor

/**
 * Extends the public API with the interactors and analytics the user screens use.
 */
internal interface UserInnerApi : UserFeatureApi {

    val userAnalyticsPlugin: UserAnalyticsPlugin

    val userInteractor: UserInteractor

    val authenticationInteractor: AuthenticationInteractor

    val welcomeInteractor: WelcomeInteractor

}
