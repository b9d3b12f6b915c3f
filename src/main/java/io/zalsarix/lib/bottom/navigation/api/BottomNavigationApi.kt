/*
 * Groups the bottom-navigation dependencies a consumer reads: the notice-badge interactor, the
 * navigation router and the in-app update interactor.
 */
package io.zalsarix.lib.bottom.navigation.api

import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractor
import io.zalsarix.lib.bottom.navigation.domain.BottomNavigationInteractor
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter

interface BottomNavigationApi {

  val bottomNavigationInteractor: BottomNavigationInteractor

  val bottomNavigationRouter: BottomNavigationRouter

  val appUpdateInteractor: AppUpdateInteractor
}
