package io.zalsarix.lib.common.view

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/**
 * Абстракция для определения цвета через Android-ресурс или атрибут темы.
 */
sealed interface ColorLink {

    /**
     * Цвет из color resources.
     */
    data class Resource(
        @ColorRes val id: Int
    ) : ColorLink

    /**
     * Цвет по атрибуту темы.
     * Например colorOnSurfaceVariant.
     */
    data class Attr(
        @AttrRes val colorAttributeResId: Int
    ) : ColorLink
}
