/*
 * Renders a single list row holding a button whose clicks call the action passed to the renderer.
 * createViewHolder inflates the row, checks that the button child exists, wraps it in a binding
 * and hands the action to a ViewHolder, which wires the listener once. bind does nothing, so the
 * row looks the same for every model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.casheron.R
import android.view.LayoutInflater
import io.zalsarix.feature.coin.impl.databinding.ListItemHistoryButtonBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel

internal class HistoryButtonRendererView(
    private val action: () -> Unit,
) : RendererView<HistoryButtonRendererView.Model, RecyclerView.ViewHolder>(Model.layoutRes) {

    /**
     * Carries no data, so only its layout id tells rows of this type apart; the same id is passed
     * to RendererView as the view type.
     */
    internal class Model : SingleRendererModel {

        internal companion object {
            internal val layoutRes: Int = R.layout.list_item_history_button
        }

        override val layoutResId: Int get() = Model.layoutRes
    }

    internal class ViewHolder(
        binding: ListItemHistoryButtonBinding,
        private val onClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder rather than in bind, so a recycled row keeps
            // calling the same action without being wired again.
            binding.actionButton.setOnClickListener { onClick() }
        }
    }

    override fun bind(model: Model, holder: RecyclerView.ViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history_button, parent, false)
        val historyButton: Button? = ViewBindings.findChildViewById(view, R.id.historyButton)
        // Fails fast with the resource name of the id when the inflated layout lacks the button
        // child.
        if (historyButton == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.historyButton),
            )
        }
        val binding = ListItemHistoryButtonBinding(view as FrameLayout, historyButton)
        return ViewHolder(binding, action)
    }
}
