package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.backend.Identifiers

/**
 * A message for the Backend
 */
internal data class BackendMessage(
  /**
   * Message data
   */
  val data: String,

  /**
   * Identifiers necessary for a backend communication
   */
  val id: Identifiers
)
