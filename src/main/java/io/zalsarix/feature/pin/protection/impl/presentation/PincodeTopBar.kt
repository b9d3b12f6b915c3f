package io.zalsarix.feature.pin.protection.impl.presentation

import androidx.compose.runtime.Composable
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel
import io.zalsarix.lib.design.system.presentation.compose.backButton
import io.zalsarix.lib.design.system.presentation.compose.toolbar

/**
 * Top bar of the PIN screens: no title; the back button only where the model allows going back
 * (setup), not on the unlock screen.
 */
@Composable
internal fun PincodeTopBar(model: PinSetupModel, onBackClick: () -> Unit) {
    toolbar(
        navigationIcon = { if (model.isBackpressEnabled) backButton(onBackClick) },
        showNoInternet = false,
    )
}
