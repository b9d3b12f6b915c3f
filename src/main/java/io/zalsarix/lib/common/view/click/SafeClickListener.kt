/*
 * Runs a click callback only when at least 500 ms have passed since the last accepted click.
 */
package io.zalsarix.lib.common.view.click

import android.view.View

/**
 * Запрет кликов Debounce
 * Ожидает чтоб между кликами в View было с миниальный интервал
 */
class SafeClickListener(
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        lastClickTime.let {
            if (it == null) {
                lastClickTime = currentTime
            } else {
                // Rejected clicks leave lastClickTime unchanged, so the gap is measured from the
                // last accepted click. For example, clicks at 1000, 1300 and 1600 ms fire only at
                // 1000 and 1600.
                if (currentTime - it < MINIMUM_CLICK_TIME) {
                    return
                }
                lastClickTime = currentTime
            }
        }
        onSafeClick(v)
    }

    private val MINIMUM_CLICK_TIME = 500L

}
