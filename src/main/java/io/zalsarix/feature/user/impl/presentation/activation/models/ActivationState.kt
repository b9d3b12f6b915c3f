/*
 * Defines the fixed combinations of activation screen control flags as a parcelable value, so the
 * screen can save and restore which controls are shown. Across the four presets, at most one of
 * the time notification, progress indicator and repeat button is visible at a time.
 */
package io.zalsarix.feature.user.impl.presentation.activation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State of the activation screen controls: whether input is enabled and whether
 * the time notification, progress indicator and repeat button are visible.
 */
@Parcelize
data class ActivationState(
    val isInputEnabled: Boolean,
    val isTimeNotificationVisible: Boolean,
    val isProgressIndicatorVisible: Boolean,
    val isRepeatButtonVisible: Boolean,
) : Parcelable {
    companion object {

        /**
         * Input is enabled and only the time notification is shown.
         */
        val WAITING_INPUT = ActivationState(
            isInputEnabled = true,
            isTimeNotificationVisible = true,
            isProgressIndicatorVisible = false,
            isRepeatButtonVisible = false
        )

        /**
         * Input is disabled while the progress indicator shows, so it cannot change during
         * loading.
         */
        val LOADING = ActivationState(
            isInputEnabled = false,
            isTimeNotificationVisible = false,
            isProgressIndicatorVisible = true,
            isRepeatButtonVisible = false
        )

        /**
         * Input stays enabled, unlike LOADING and FINISH, and only this preset shows the repeat
         * button.
         */
        val REPEAT = ActivationState(
            isInputEnabled = true,
            isTimeNotificationVisible = false,
            isProgressIndicatorVisible = false,
            isRepeatButtonVisible = true
        )

        /**
         * Every flag is false: input is disabled and all three indicators are hidden.
         */
        val FINISH = ActivationState(
            isInputEnabled = false,
            isTimeNotificationVisible = false,
            isProgressIndicatorVisible = false,
            isRepeatButtonVisible = false
        )
    }
}
