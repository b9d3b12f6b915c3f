/*
 * Renders the expandable header row of the history list. createViewHolder inflates a layout whose
 * root is the ExpandableHeaderView itself, and the ViewHolder attaches the click callback once.
 * bind only pushes the model's expanded flag into that view.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import android.view.LayoutInflater
import io.zalsarix.feature.coin.impl.databinding.ListItemHistoryHeaderBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.design.system.presentation.custom.view.ExpandableHeaderView

internal class HistoryHeaderRendererView(
    private val clickListener: () -> Unit,
) : RendererView<HistoryHeaderRendererView.Model, RecyclerView.ViewHolder>(Model.layoutRes) {

    /**
     * expanded is the only state this row shows, and it is re-applied on every bind, so a recycled
     * header does not keep the state of the row it last showed.
     */
    internal class Model(
        val expanded: Boolean,
    ) : SingleRendererModel {

        internal companion object {
            internal val layoutRes: Int = R.layout.list_item_history_header
        }

        override val layoutResId: Int get() = Model.layoutRes
    }

    internal class ViewHolder(
        val binding: ListItemHistoryHeaderBinding,
        private val clickListener: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.headerView.setOnClickListener { clickListener() }
        }
    }

    override fun bind(model: Model, holder: RecyclerView.ViewHolder) {
        // The cast assumes the holder came from createViewHolder below; a holder of any other type
        // throws ClassCastException here.
        val vh = holder as ViewHolder
        vh.binding.headerView.setExpanded(model.expanded)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history_header, parent, false)
            ?: throw NullPointerException("rootView")
        // The root view is the header view itself
        val headerView = view as ExpandableHeaderView
        // The same view is passed twice because the header view is both the binding's root and its
        // header field.
        val binding = ListItemHistoryHeaderBinding(headerView, headerView)
        return ViewHolder(binding, clickListener)
    }
}
