package com.eltenix.analytics.internal.backend.repository

/**
 * Id and Group of the test
 */
data class InvolvedExperiment(
  val id: Long,
  val group: String
)
