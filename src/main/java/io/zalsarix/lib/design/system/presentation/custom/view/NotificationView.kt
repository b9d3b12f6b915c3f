/*
 * A framed message line with a round icon before the text, built from an inflated layout that
 * contains a CircleIconView. The constructor always sets the frame drawable and a bottom padding.
 * When XML attributes exist, it also applies android:text and android:icon. The text and icon
 * properties read back whatever the child views currently hold.
 */
package io.zalsarix.lib.design.system.presentation.custom.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.casheron.R
import com.lokalise.sdk.LokaliseResources
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import com.casheron.R as DesignSystemR

/**
 * A view that displays a message text preceded by an icon.
 */
internal class NotificationView : ConstraintLayout {

    /**
     * Created lazily, so LokaliseResources is only built when a text resource id is resolved
     * outside the editor.
     */
    private val localizeResources: LokaliseResources by lazy(LazyThreadSafetyMode.NONE) { LokaliseResources(context) }

    private val messageTextView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.messageTextView)
    }

    private val circleIconView: CircleIconView by lazy(LazyThreadSafetyMode.NONE) {
        requireViewById(R.id.circleIconView)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.widget_notification_view, this)

        background = ContextCompat.getDrawable(context, R.drawable.widget_notification_view)
        // Only the bottom edge is padded, by offset_medium; the other sides are set to zero.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.offset_medium))

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, DesignSystemR.styleable.NotificationView, 0, 0)
            try {
                val textId = array.getResourceId(DesignSystemR.styleable.NotificationView_android_text, 0)
                // A resource id of 0 means android:text holds a literal string or is absent. In
                // that case getString returns the literal or null, and null leaves the message
                // empty.
                val initialText = if (textId == 0 || isInEditMode) {
                    array.getString(DesignSystemR.styleable.NotificationView_android_text)
                } else {
                    localizeResources.getString(textId)
                }
                setText(initialText)
                // If android:icon is missing, getDrawable returns null and the icon view is
                // cleared.
                setIcon(array.getDrawable(DesignSystemR.styleable.NotificationView_android_icon))
            } finally {
                array.recycle()
            }
        }
    }

    fun setIcon(value: Drawable?) {
        circleIconView.setImageDrawable(value)
    }

    fun setText(value: CharSequence?) {
        messageTextView.text = value
    }

    override fun onAttachedToWindow() {
        if (!isInEditMode) {
            // In the layout editor super.onAttachedToWindow is not called.
            super.onAttachedToWindow()
        }
    }

    fun setText(text: UniText) {
        messageTextView.bindText(text)
    }

    /**
     * Reflects the text view directly, so a value set through the UniText overload is reported as
     * the view currently renders it.
     */
    val text: CharSequence?
        get() = messageTextView.text

    val icon: Drawable?
        get() = circleIconView.drawable
}
