/*
 * Compose body of the KYC status dialog fragment: the status argument picks a set of string and
 * image resources through KycDialogContent.fromStatus, and the single button reaches the KYC
 * feature API through the application's FeatureContainer.
 */
package io.zalsarix.feature.kyc.impl.presentation.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.common.kyc.permission.models.KycDialogContent
import io.zalsarix.lib.core.di.FeatureContainer
import timber.log.Timber

/**
 * The dialog for the status in the fragment's "status" argument. Its button starts the check
 * where the user can still pass it, then closes the dialog.
 */
@Composable
fun KycDialogFragment.KycDialogContent() {
    // requireArguments throws if the fragment has no arguments, and the cast fails if "status" is
    // missing, so the fragment must be created with a KycStatus under that key.
    val status = requireArguments().getSerializable("status") as KycStatus
    // Keyed on status so the resource lookup reruns only if the status changes.
    val content = remember(status) { KycDialogContent.fromStatus(status) }
    Column(modifier = Modifier.padding(24.dp)) {
        Text(stringResource(content.titleResId), style = MaterialTheme.typography.titleLarge)
        Image(painterResource(content.imageResId), contentDescription = null, modifier = Modifier.padding(vertical = 16.dp))
        Text(stringResource(content.headerResId), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(content.bodyResId), style = MaterialTheme.typography.bodyMedium)
        // For example, PENDING_VERIFICATION or USER_IS_VERIFIED only closes the dialog, while
        // NEED_TO_FIX_ERRORS starts the check first and then closes.
        TextButton(onClick = {
            if (status == KycStatus.VERIFICATION_PERMITTED || status == KycStatus.NEED_TO_FIX_ERRORS) {
                val activity = requireActivity()
                (activity.applicationContext as FeatureContainer).getFeature(KycFeatureApi::class.java)
                    .launcher.launch(activity) { Timber.e(it) }
            }
            dismiss()
        }) {
            Text(stringResource(content.positiveButtonTextResId))
        }
    }
}
