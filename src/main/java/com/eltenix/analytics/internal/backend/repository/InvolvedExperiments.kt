package com.eltenix.analytics.internal.backend.repository

/**
 * Contains a List of InvolvedExperiment
 */
class InvolvedExperiments : AbTestOffer() {
  /**
   * Stays empty until assigned, so an offer with no experiments reads as empty.
   */
  var involvedExperiments = emptyList<InvolvedExperiment>()
}
