/*
 * Declares a composable that shows a language selector, given a checked flag and a dismiss
 * callback.
 */
package io.zalsarix.feature.language.api.launcher

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

interface LanguageLauncher {

    @ExperimentalMaterial3Api
    @Composable
    fun showLanguageSelector(isCurrentlyChecked: Boolean, onDismiss: () -> Unit)
}
