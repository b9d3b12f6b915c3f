/*
 * Lists the actions the phone screen can emit, from clicks and dialog dismissals to returning a
 * chosen recipient, as one sealed type so handlers can match on it exhaustively.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import io.zalsarix.feature.coin.impl.models.RecipientResult
import io.zalsarix.lib.common.presentation.ResException

internal sealed interface PhoneEvent {

  data class OnErrorChange(val throwable: ResException? = null) : PhoneEvent

  data class DismissKycDialog(val throwable: Throwable? = null) : PhoneEvent

  data object OnContinueClick : PhoneEvent

  data object OnBackPressed : PhoneEvent

  data object ClearRoute : PhoneEvent

  data object DismissErrorDialog : PhoneEvent

  data class ReturnResult(val recipientResult: RecipientResult) : PhoneEvent

  data object DismissInviteDialog : PhoneEvent
}
