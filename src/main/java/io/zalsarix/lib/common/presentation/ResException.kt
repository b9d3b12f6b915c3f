package io.zalsarix.lib.common.presentation

import androidx.annotation.StringRes

/**
 * An error whose user-facing text is the string resource [messageResId].
 */
class ResException(@StringRes val messageResId: Int) : Exception()
