/*
 * Shows the verification cost as one text line in a single list item. The model holds an optional
 * cost string, and bind writes it to the item's text view each time the item is bound.
 */
package io.zalsarix.feature.aml.impl.presentation.history.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.aml.impl.databinding.ListItemAmlVerificationCostBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel

internal class VerificationCostRendererView(
) : RendererView<VerificationCostRendererView.Model, VerificationCostRendererView.ViewHolder>(
    Model.layoutId
) {

    override fun bind(model: Model, holder: ViewHolder) = holder.binding.run {
        // A null cost is shown as an empty string, so a recycled holder does not keep the cost
        // text from its previous binding.
        costText.text = model.verificationCost ?: ""
    }

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(ListItemAmlVerificationCostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(val binding: ListItemAmlVerificationCostBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * verificationCost may be null when no cost is known, and bind shows it as blank.
     */
    data class Model(
        val verificationCost : String?
    ) : SingleRendererModel {

        override val layoutResId: Int
            get() = Companion.layoutId

        companion object {
            @JvmField
            val layoutId = R.layout.list_item_aml_verification_cost
        }
    }
}
