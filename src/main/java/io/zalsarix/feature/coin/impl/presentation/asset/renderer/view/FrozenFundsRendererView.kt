/*
 * Renders a frozen funds row that shows one preformatted value string. createViewHolder requires
 * the icon, title and value views to be present, but the binding keeps only the root and the value
 * text. bind writes Model.value into that text.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.ListItemFrozenFundsBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView

internal class FrozenFundsRendererView : RendererView<FrozenFundsRendererView.Model, FrozenFundsRendererView.ViewHolder>(Model.layoutRes) {

    class Model(
            val value: String,
    ) : SingleRendererModel {
        companion object {
            val layoutRes = R.layout.list_item_frozen_funds
        }

        override val layoutResId: Int get() = layoutRes
    }

    class ViewHolder(
            val binding: ListItemFrozenFundsBinding,
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Only the value text changes from one bind to the next; the icon and title keep whatever the
     * layout defines.
     */
    override fun bind(model: Model, viewHolder: ViewHolder) {
        model as Model
        viewHolder.binding.apply {
            textView.text = model.value
        }
    }

    /**
     * missingId follows the lookup order icon, title, value, so the thrown message names the first
     * view that is absent.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_frozen_funds, parent, false)
        // Holds the id of the first required view that is not found
        var missingId = R.id.blockedImageView
        if (ViewBindings.findChildViewById<CircleIconView>(view, R.id.blockedImageView) != null) {
            missingId = R.id.blockedTitleTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.blockedTitleTextView) != null) {
                missingId = R.id.blockedValueTextView
                val blockedValueTextView = ViewBindings.findChildViewById<TextView>(view, R.id.blockedValueTextView)
                if (blockedValueTextView != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    val layout = view as ConstraintLayout
                    val binding = ListItemFrozenFundsBinding(layout, blockedValueTextView)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
