/*
 * An image view that shows an icon in one of two looks: centred and unscaled on a tinted oval, or
 * scaled to fill the view with no background. When inflated from XML with attributes, the Color
 * look is applied at once. Its tint comes from android:background, or from the theme attribute
 * when that is not set. Code can switch looks later through setStyle.
 */
package io.zalsarix.lib.design.system.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import io.zalsarix.lib.common.view.resolveAttrColor
import com.casheron.R

internal class CircleIconView : AppCompatImageView {

    /**
     * Resolved once on first use, then reused each time the Color style is applied.
     */
    private val padding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.offset_small)
    }

    sealed interface Style {
        data class Color(@ColorInt val backgroundTint: Int) : Style
        data object Remote : Style
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CircleIconView, 0, 0)
            try {
                // getColor only falls back to the theme colour when android:background is absent
                // from the XML.
                setStyle(Style.Color(array.getColor(
                    R.styleable.CircleIconView_android_background,
                    resolveAttrColor(context, com.casheron.R.attr.zalsarix_circle_icon_background)
                )))
            } finally {
                array.recycle()
            }
        }
    }

    fun setStyle(style: Style) {
        when (style) {
            is Style.Color -> {
                setPadding(padding)

                background = ContextCompat.getDrawable(context, com.casheron.R.drawable.shape_oval_solid)
                background.setTint(style.backgroundTint)

                // CENTER draws the icon at its own size inside the padded oval, while Remote uses
                // FIT_CENTER to scale the image to the view bounds.
                scaleType = ImageView.ScaleType.CENTER
            }

            Style.Remote -> {
                setPadding(0)

                background = null

                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }

    override fun onAttachedToWindow() {
        if (!isInEditMode) {
            // In the layout editor super.onAttachedToWindow is not called.
            super.onAttachedToWindow()
        }
    }
}
