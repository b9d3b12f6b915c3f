package io.zalsarix.lib.android

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Безопасно парсит цвет. Возвращает null, если строка цвета отсутствует или некорректна.
 *
 * @return [Int] цвет
 */
@ColorInt
fun String?.parseColorOrNull(): Int? {
    return this?.let {
        try {
            // parseColor throws IllegalArgumentException for unknown formats, and that becomes
            // null here.
            Color.parseColor(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
