/*
 * Tells a first creation apart from one restored from a SavedStateHandle.
 */
package io.zalsarix.lib.common.presentation.mvvm

import androidx.lifecycle.SavedStateHandle

abstract class AbstractSavedStateFacade(val savedState: SavedStateHandle) {

  /**
   * Declared before init, so it reads the marker before init writes it; only a fresh handle gives
   * true.
   */
  val isFirstCreate = savedState.get<Int>(SYSTEM_KEY_FIRST_CREATE) == null

  init {
    savedState[SYSTEM_KEY_FIRST_CREATE] = 1
  }

  companion object {

    private const val SYSTEM_KEY_FIRST_CREATE = "SYSTEM_KEY_FIRST_CREATE"
  }
}
