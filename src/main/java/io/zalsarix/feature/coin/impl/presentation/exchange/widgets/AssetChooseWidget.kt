/*
 * A clickable row built as a LinearLayout that inflates its content from WidgetAssetChooseBinding
 * and sends click handling to the inflated root instead of to itself.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import io.zalsarix.feature.coin.impl.databinding.WidgetAssetChooseBinding
import io.zalsarix.lib.common.view.click.SafeOnClickListener

class AssetChooseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {
    private val binding = WidgetAssetChooseBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        if (!isInEditMode) {
            super.onAttachedToWindow()
        }
    }

    /**
     * The listener is wrapped in SafeOnClickListener and set on the binding root, so a listener
     * passed here is not attached to this LinearLayout itself.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        binding.root.setOnClickListener(SafeOnClickListener(clickListener))
    }

    /**
     * Sets whether this widget is clickable.
     * @param isClickable A boolean indicating the clickability state.
     */
    fun setWidgetClickable(isClickable: Boolean) {
        binding.root.isClickable = isClickable
    }
}
