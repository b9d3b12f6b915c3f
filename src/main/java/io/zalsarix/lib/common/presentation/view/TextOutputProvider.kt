package io.zalsarix.lib.common.presentation.view

/**
 * A screen that can show short text messages to the user.
 */
interface TextOutputProvider {
    fun showToast(message: String)

    fun showToastFromResId(res: Int)
}
