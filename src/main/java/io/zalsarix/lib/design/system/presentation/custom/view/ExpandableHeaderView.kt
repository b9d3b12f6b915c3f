/*
 * A section header that inflates its own layout with a title, a chevron, a reorder button and a
 * click area. From XML it reads the title, the starting expanded state (default true) and whether
 * the drag button shows (default false). Resource titles are fetched through LokaliseResources.
 * The expanded flag starts as null, so the first setExpanded call always sets the chevron
 * drawable. Click listeners set on the header are passed on to the click area and the chevron.
 */
package io.zalsarix.lib.design.system.presentation.custom.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.casheron.R
import com.lokalise.sdk.LokaliseResources
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import com.casheron.R as DesignSystemR

internal class ExpandableHeaderView : ConstraintLayout {

    private val localizeResources: LokaliseResources = LokaliseResources(context)

    /**
     * The child lookups are lazy and unsynchronised, so they run after the constructor has
     * inflated the layout and must be called on the UI thread; requireViewById throws if an id is
     * missing from the layout.
     */
    private val headerTextView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.headerTextView)
    }

    private val chevronImageButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.chevronImageButton)
    }

    private val reorderImageButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.reorderImageButton)
    }

    private val clickableView: View by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.clickableView)
    }

    private var expanded: Boolean? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.widget_expandable_header, this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, DesignSystemR.styleable.ExpandableHeaderView, 0, 0)
            try {

                val textId = array.getResourceId(DesignSystemR.styleable.ExpandableHeaderView_android_text, 0)
                // A literal string has no resource id (0), so it is read as is. Previews in the
                // editor also read the raw string instead of calling LokaliseResources.
                val initialText = if (textId == 0 || isInEditMode) {
                    array.getString(DesignSystemR.styleable.ExpandableHeaderView_android_text)
                } else {
                    localizeResources.getString(textId)
                }
                setText(initialText)

                val initialExpanded = array.getBoolean(
                    DesignSystemR.styleable.ExpandableHeaderView_expanded,
                    true
                )
                setExpanded(initialExpanded)
                expanded = initialExpanded
                val dragButtonVisible = array.getBoolean(
                    DesignSystemR.styleable.ExpandableHeaderView_dragButtonVisible,
                    false
                )
                setDragButtonVisible(dragButtonVisible)

            } finally {
                array.recycle()
            }
        }
    }

    fun setDragButtonVisible(visible: Boolean) {
        // isVisible set to false removes the button from layout, while the expand button below is
        // only made invisible and keeps its space.
        reorderImageButton.isVisible = visible
    }

    fun setExpandButtonVisible(visible: Boolean) {
        chevronImageButton.isInvisible = !visible
    }

    fun setExpanded(isExpanded: Boolean) {
        // Nothing is redrawn when the state is unchanged. Because expanded starts as null, the
        // first call from the constructor always loads a chevron.
        if (isExpanded != expanded) {
            expanded = isExpanded

            chevronImageButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    reorderImageButton.context,
                    if (isExpanded) {
                        // The chevron points up when expanded and down when collapsed, tinted with
                        // SRC_IN so that only its shape takes the gray colour.
                        R.drawable.ic_history_chevron_up
                    } else {
                        R.drawable.ic_history_chevron_down
                    }
                )?.apply {
                    setTint(ContextCompat.getColor(reorderImageButton.context, R.color.magic_gray_1))
                    setTintMode(PorterDuff.Mode.SRC_IN)
                }
            )

        }
    }

    override fun onAttachedToWindow() {
        if (!isInEditMode) {
            super.onAttachedToWindow()
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // The listener is attached to the two child views, not to this layout. Passing null clears
        // it on both.
        clickableView.setOnClickListener(onClickListener)
        chevronImageButton.setOnClickListener(onClickListener)
    }

    fun setText(text: String?) {
        headerTextView.text = text
    }

    fun setText(@StringRes resId: Int) {
        // Looked up through LokaliseResources, the same route the constructor takes for a text
        // resource id.
        headerTextView.text = localizeResources.getString(resId)
    }

    fun setText(text: UniText) {
        headerTextView.bindText(text)
    }
}
