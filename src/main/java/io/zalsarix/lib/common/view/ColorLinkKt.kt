/*
 * Turns a ColorLink or a theme attribute into a packed color int. resolveColor reads Resource ids
 * directly and sends Attr ids through resolveAttrColor, which throws if the current theme does not
 * define the attribute.
 */
@file:JvmName("ColorLinkKt")

package io.zalsarix.lib.common.view

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.resources.MaterialAttributes

/**
 * Возвращает цвет по атрибуту текущей темы.
 */
@ColorInt
fun resolveAttrColor(
    context: Context,
    @AttrRes attrResId: Int,
): Int {
    val value = MaterialAttributes.resolveTypedValueOrThrow(
        context,
        attrResId,
        "Недопустимый цвет: $attrResId"
    )

    val resourceId = value.resourceId

    // A nonzero resourceId means the attribute points at a color resource, which is then looked
    // up. Otherwise data already holds the literal color.
    return if (resourceId != 0) {
        ContextCompat.getColor(context, resourceId)
    } else {
        value.data
    }
}

/**
 * Универсальное получение цвета.
 */
@ColorInt
fun resolveColor(
    context: Context,
    link: ColorLink,
): Int {
    return when (link) {
        is ColorLink.Resource -> {
            ContextCompat.getColor(context, link.id)
        }

        is ColorLink.Attr -> {
            resolveAttrColor(
                context = context,
                attrResId = link.colorAttributeResId,
            )
        }
    }
}
