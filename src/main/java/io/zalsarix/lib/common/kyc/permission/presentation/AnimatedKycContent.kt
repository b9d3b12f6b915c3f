package io.zalsarix.lib.common.kyc.permission.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.common.kyc.permission.models.KycDialogContent
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * The body of the KYC dialog for [currentStatus]. Its button starts the check where the user can
 * still pass it (through the KYC feature's launcher), then closes the dialog.
 */
@Composable
fun AnimatedKycContent(
    content: KycDialogContent,
    currentStatus: KycStatus,
    onLaunch: (Intent) -> Unit,
    onResult: () -> Unit,
    onDismiss: () -> Unit,
) {
    val activity = LocalActivity.current as Activity
    AnimatedContent(targetState = content, label = "kyc") { shown ->
        Column(modifier = Modifier.padding(24.dp)) {
            Text(stringResource(shown.titleResId), style = MaterialTheme.typography.titleLarge)
            Image(painterResource(shown.imageResId), contentDescription = null, modifier = Modifier.padding(vertical = 16.dp))
            Text(stringResource(shown.headerResId), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(shown.bodyResId), style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = {
                if (currentStatus == KycStatus.VERIFICATION_PERMITTED || currentStatus == KycStatus.NEED_TO_FIX_ERRORS) {
                    (activity.applicationContext as FeatureContainer).getFeature(KycFeatureApi::class.java)
                        .launcher.launch(activity) { onResult() }
                }
                onDismiss()
            }) {
                Text(stringResource(shown.positiveButtonTextResId))
            }
        }
    }
}
