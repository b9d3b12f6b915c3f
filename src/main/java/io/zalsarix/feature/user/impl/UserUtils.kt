/*
 * Styles a TextView as checked or unchecked by tinting its text and a leading check icon the same
 * colour: orange when checked, the theme's secondary text colour otherwise.
 */
package io.zalsarix.feature.user.impl

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.casheron.R
import io.zalsarix.lib.common.view.ColorLink
import io.zalsarix.lib.common.view.resolveAttrColor
import io.zalsarix.lib.common.view.resolveColor

fun applyCheckedState(view: TextView, checked: Boolean) {
    val context = view.context
    view.setTextColor(
        if (checked)
            ContextCompat.getColor(context, R.color.zalsarix_orange_1)
        else
            resolveAttrColor(context, R.attr.zalsarix_secondary_text)
    )
    // The same colour choice as a ColorLink, so resolveColor can tint from either a colour
    // resource or a theme attribute.
    val res = if (checked)
        ColorLink.Resource(R.color.zalsarix_orange_1)
    else
        ColorLink.Attr(R.attr.zalsarix_secondary_text)

    // If the drawable can't be loaded, the text colour still changes and the view keeps its
    // previous compound drawables.
    AppCompatResources.getDrawable(view.context, R.drawable.ic_small_check)?.let { drawable->
        drawable.colorFilter = PorterDuffColorFilter(resolveColor(view.context, res), PorterDuff.Mode.SRC_ATOP)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
