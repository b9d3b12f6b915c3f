/*
 * Reads the transfer arguments kept in saved state under one fixed key.
 */
package io.zalsarix.feature.coin.impl.presentation.input.support

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.lib.common.presentation.mvvm.AbstractSavedStateFacade

internal class TransferInputSavedStateFacade(handle: SavedStateHandle) :
        AbstractSavedStateFacade(handle) {

  fun getTransferArguments(): TransferArguments {
    // Throws NullPointerException when nothing is stored under the key.
    return savedState.get<TransferArguments>(EXTRA_ARGUMENTS)!!
  }

  companion object {
    const val EXTRA_ARGUMENTS = "EXTRA_ARGUMENTS"
  }
}
