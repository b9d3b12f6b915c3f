/*
 * Draws a single list item with one button that starts a verification. The Model carries no data,
 * so bind has nothing to set. The button's click listener is attached once, when the holder is
 * created, and calls clickListener on each tap.
 */
package io.zalsarix.feature.aml.impl.presentation.history.renderer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.aml.impl.databinding.ListItemGoToVerificationBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.common.view.setSafeOnClickListener

class GoToVerificationRendererView(
    val clickListener : () -> Unit
) : RendererView<GoToVerificationRendererView.Model,
        GoToVerificationRendererView.ViewHolder>(Model.layoutId) {

    override fun bind(
        model: Model,
        holder: ViewHolder
    ) {

    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemGoToVerificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is set here and not in bind, so it is attached once per inflated view
        // instead of on every rebind.
        return ViewHolder(binding.root).apply {
            binding.goToVerificationButton.setSafeOnClickListener {
                clickListener.invoke()
            }
        }
    }

    /**
     * The model has no fields, so every instance of it describes the same item.
     */
    class Model() : SingleRendererModel {

        override val layoutResId: Int
            get() = Companion.layoutId

        companion object {
            @JvmField
            val layoutId: Int = R.layout.list_item_go_to_verification
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
