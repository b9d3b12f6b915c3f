/*
 * Supplies SplashStatus values to Compose previews; the sequence is empty, so it yields no
 * statuses.
 */
package io.zalsarix.feature.splash.impl.presentation.splash

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.splash.impl.models.SplashStatus

private class SplashStatusProvider : PreviewParameterProvider<SplashStatus> {
    override val values: Sequence<SplashStatus>
        get() = emptySequence()
}
