package io.zalsarix.lib.android

import java.time.Clock

/**
 * Обеспечивает доступ к системным часам в часовом поясе по умолчанию.
 */
class TimeProvider {
  val clock: Clock

  init {
    // The default zone is fixed at construction, so later changes to the system zone are not seen.
    clock = Clock.systemDefaultZone()
  }
}
