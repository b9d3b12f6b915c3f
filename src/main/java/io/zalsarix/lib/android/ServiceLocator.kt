/*
 * Holds the process-wide WalletApplication, which must be assigned before instance() is called,
 * and exposes it as a FeatureContainer.
 */
package io.zalsarix.lib.android

import android.app.Application
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.wallet.WalletApplication

object ServiceLocator {

  lateinit var application: WalletApplication

  fun instance(): Application = application

  /**
   * Returns null rather than throwing while application is unassigned.
   */
  val featureContainer: FeatureContainer?
    get() = if (::application.isInitialized) application else null
}
