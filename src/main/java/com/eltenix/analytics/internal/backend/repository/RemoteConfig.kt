package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment

/**
 * Remote Config
 */
class RemoteConfig: RemoteConfigSealedClass() {

  /**
   * User Properties
   */
  var userProperties: UserProperties? = null

  /**
   * A version of TestConfig
   */
  var version: Long = 0

  /**
   * List of AbTestsExperiment
   */
  var abExperiments: List<AbTestsExperiment>  = listOf()
}
