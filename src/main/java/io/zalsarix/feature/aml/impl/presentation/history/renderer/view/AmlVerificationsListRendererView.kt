/*
 * Draws one list item that holds a nested list of verification history rows and subgroup headers,
 * with a filter chip above it and an empty-state notice. The outer renderer passes its three
 * callbacks into each ViewHolder. The ViewHolder builds its own inner adapter once, in init. Each
 * bind then pushes the model's inner models into that adapter and switches the visibility of the
 * notice, the list and the chip. A null inner list and an empty inner list are shown differently.
 */
package io.zalsarix.feature.aml.impl.presentation.history.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.aml.impl.databinding.ListItemVerificationsListBinding
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.presentation.view.utils.bindChip
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.common.view.setSafeOnClickListener

internal class AmlVerificationsListRendererView(
    val filterListener: (String, Boolean) -> Unit,
    val chipClickListener: () -> Unit,
    val closeClickListener: () -> Unit,
) : RendererView<AmlVerificationsListRendererView.Model, AmlVerificationsListRendererView.ViewHolder>(
    Model.layoutId
) {

    override fun bind(model: Model, holder: ViewHolder) {
        val binding = holder.binding
        val adapter = holder.adapter

        val innerModels = model.innerModels

        // A null list is sent as an empty list, so the inner adapter is cleared rather than left
        // showing rows from an earlier model bound to this recycled holder.
        adapter.setItems(innerModels ?: emptyList(), holder.diffCallback)

        val emptyNotificationView = binding.notificationView
        val filterChip = binding.chip

        // There are three visible states. When innerModels is null, the notice, list and chip are
        // all hidden. When it is empty, the notice and chip show. When it is non-empty, the list
        // and chip show.
        emptyNotificationView.isVisible = innerModels?.size == 0
        binding.recyclerView.isVisible = innerModels?.isNotEmpty() ?: false
        filterChip.isVisible = innerModels != null

        // The chip is bound from filterViewState even when the previous line hid it.
        filterChip.bindChip(model.filterViewState)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemVerificationsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding = binding,
            filterCallback = filterListener,
            chipClickListener = chipClickListener,
            closeClickListener = closeClickListener
        )
    }

    /**
     * Bind reads innerModels as null for "nothing to show yet" and as an empty list for "no
     * matching verifications", so the two values must not be merged.
     */
    data class Model(
        val innerModels: List<RendererModel>?,
        val filterViewState: FilterViewState,
    ) : SingleRendererModel {

        override val layoutResId: Int
            get() = AmlVerificationsListRendererView.Model.layoutId

        companion object {
            @JvmField
            val layoutId = R.layout.list_item_verifications_list
        }
    }

    class ViewHolder(
        val binding: ListItemVerificationsListBinding,
        val filterCallback: (String, Boolean) -> Unit,
        val chipClickListener: () -> Unit,
        val closeClickListener: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its adapter and diff callback, so both survive rebinding and only the
         * inner items change.
         */
        val adapter: RendererRecyclerAdapter = RendererRecyclerAdapter()
        val diffCallback = SimpleDiffCallback()

        init {

            // filterCallback becomes the row click callback of HistoryVerificationRendererView. A
            // tap on a history row therefore reaches filterListener with that row's id and
            // completion flag.
            adapter.registerRenderers(
                SubGroupRendererView(),
                HistoryVerificationRendererView(filterCallback)
            )

            with(binding) {
                recyclerView.adapter = adapter
                // With no item animator, inner list updates from setItems appear without change
                // animations.
                recyclerView.itemAnimator = null

                // A tap on the chip body and a tap on its close icon go to two separate callbacks.
                chip.setSafeOnClickListener {
                    chipClickListener()
                }

                chip.setOnCloseIconClickListener {
                    closeClickListener()
                }
            }
        }
    }
}
