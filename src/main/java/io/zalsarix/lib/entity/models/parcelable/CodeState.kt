/*
 * Four flags say whether input is enabled and whether the time notice, progress indicator and
 * repeat button show. The companion holds shared presets, and since this is a data class, equality
 * compares the flags.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CodeState(val isInputEnabled: Boolean,
                     val isTimeNotificationVisible: Boolean,
                     val isProgressIndicatorVisible: Boolean,
                     val isRepeatButtonVisible: Boolean): Parcelable{
    companion object {
        /**
         * The only preset that shows the time notice, with input enabled.
         */
        val WAITING_INPUT = CodeState(
                isInputEnabled = true,
                isTimeNotificationVisible = true,
                isProgressIndicatorVisible = false,
                isRepeatButtonVisible = false
        )

        /**
         * Input is locked and only the progress indicator shows.
         */
        val LOADING = CodeState(
                isInputEnabled = false,
                isTimeNotificationVisible = false,
                isProgressIndicatorVisible = true,
                isRepeatButtonVisible = false
        )

        /**
         * Input stays enabled alongside the repeat button.
         */
        val REPEAT = CodeState(
                isInputEnabled = true,
                isTimeNotificationVisible = false,
                isProgressIndicatorVisible = false,
                isRepeatButtonVisible = true
        )

        /**
         * Every flag is false: input is locked and nothing is shown.
         */
        val FINISH = CodeState(
                isInputEnabled = false,
                isTimeNotificationVisible = false,
                isProgressIndicatorVisible = false,
                isRepeatButtonVisible = false
        )
    }
}
