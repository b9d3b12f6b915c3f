/*
 * Shows a KYC status dialog in Compose. showKycDialog picks the content for the status and wraps
 * it in a Dialog. showKycContent renders that content in a scrolling card. It gives
 * AnimatedKycContent a launcher that starts intents from the current activity and reports failures
 * through onError.
 */
package io.zalsarix.lib.common.kyc.permission.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.common.kyc.permission.models.KycDialogContent
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

@Composable
fun showKycDialog(
  status: KycStatus,
  onDismiss: (() -> Unit),
  onError: ((Throwable) -> Unit)
) {
  // Keyed on status, so the content is rebuilt only when the status changes, not on every
  // recomposition.
  val content = remember(status) { KycDialogContent.fromStatus(status) }
  // Back press closes the dialog only for PENDING_VERIFICATION or VERIFICATION_DENIED, while a tap
  // outside closes it for every status; both paths call onDismiss.
  Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(
      dismissOnBackPress = status == KycStatus.PENDING_VERIFICATION ||
          status == KycStatus.VERIFICATION_DENIED,
      dismissOnClickOutside = true
    )
  ) {
    showKycContent(
      content = content,
      status = status,
      onDismiss = onDismiss,
      onError = onError
    )
  }
}

@Composable
fun showKycContent(
  content: KycDialogContent,
  status: KycStatus,
  onDismiss: () -> Unit,
  onError: (Throwable) -> Unit,
) {
  // Requires being composed inside an activity; otherwise the cast throws.
  val activity = LocalActivity.current as Activity

  // Kept across recompositions as long as the activity stays the same
  val launchActions = remember(activity) {
    object {
      /**
       * Catches any exception from startActivity, such as no app handling the intent, and hands it
       * to onError instead of letting it propagate out of the click.
       */
      val launch: (Intent) -> Unit = { intent ->
        try {
          activity.startActivity(intent)
        } catch (e: Exception) {
          onError(e)
        }
      }
      val onResult: () -> Unit = {}
    }
  }

  // verticalScroll lets content taller than the screen scroll inside the full-size card;
  // RoundedCornerShape(20) is a percentage of the card's size.
  Card(
    modifier = Modifier
      .fillMaxSize(1f)
      .padding(16.dp)
      .verticalScroll(rememberScrollState()),
    shape = RoundedCornerShape(20),
    colors = CardDefaults.cardColors(
      containerColor = localCustomColorsPalette.current.dialogBackground
    )
  ) {
    AnimatedKycContent(
      content = content,
      currentStatus = status,
      onLaunch = launchActions.launch,
      onResult = launchActions.onResult,
      onDismiss = onDismiss
    )
  }
}
