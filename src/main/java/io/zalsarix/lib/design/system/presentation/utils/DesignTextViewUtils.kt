package io.zalsarix.lib.design.system.presentation.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

object DesignTextViewUtils {

    /** Puts [drawableRes] at the end of [textView]'s text (the copy mark of copyable rows). */
    fun setDrawable(textView: TextView, @DrawableRes drawableRes: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
    }
}
