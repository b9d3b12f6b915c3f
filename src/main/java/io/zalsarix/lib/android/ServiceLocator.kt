package io.zalsarix.lib.android

import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.wallet.WalletApplication

object ServiceLocator {

  var application: WalletApplication? = null

  /**
   * Null until application is set. Otherwise it returns the application itself, used as its
   * FeatureContainer.
   */
  val featureContainer: FeatureContainer?
    get() = application
}
