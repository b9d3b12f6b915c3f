package io.zalsarix.lib.design.system.models

import androidx.annotation.StringRes

/** The state of a status row: loading or a status with icon and text. */
sealed interface StatusViewModel {
    data object Shimmer : StatusViewModel

    data class Status(
        val icon: StatusFieldIconModel,
        @StringRes val textResId: Int,
        val backgroundState: BackgroundState,
    ) : StatusViewModel
}
