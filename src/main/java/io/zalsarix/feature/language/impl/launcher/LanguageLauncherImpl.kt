/*
 * Fulfils LanguageLauncher by rendering CleanLanguageDialog and passing visibility and the dismiss
 * callback through unchanged, so the caller owns both the shown state and what dismissal does.
 */
package io.zalsarix.feature.language.impl.launcher

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

import io.zalsarix.feature.language.api.launcher.LanguageLauncher
import io.zalsarix.feature.language.impl.presentation.CleanLanguageDialog

class LanguageLauncherImpl : LanguageLauncher {

    @ExperimentalMaterial3Api
    @Composable
    override fun showLanguageSelector(
        visible: Boolean,
        onDismiss: () -> Unit,
    ) {
        CleanLanguageDialog(
            visible = visible,
            onDismiss = onDismiss,
        )
    }
}
