/*
 * Sealed parcelable state that is either send-again or a countdown holding already formatted time
 * text.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RepeatState : Parcelable {
    @Parcelize
    object SendAgain : RepeatState

    @Parcelize
    data class CountdownTimer(val formattedTime: String) : RepeatState
}
