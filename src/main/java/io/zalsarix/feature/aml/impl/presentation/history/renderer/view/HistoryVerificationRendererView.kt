/*
 * Draws one history row per verification, made of an icon, a status, a time and a crypto code.
 * Bind copies the row's id and completion flag into mutable fields on the holder. The click
 * listener, set once in init, reads those fields, so a tap always reports the row that is
 * currently bound to that recycled holder.
 */
package io.zalsarix.feature.aml.impl.presentation.history.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.aml.impl.databinding.ListItemHistoryVerificationBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText

internal class HistoryVerificationRendererView(
    val itemClickCallback: (String, isCompleted : Boolean) -> Unit
) : RendererView<HistoryVerificationRendererView.Model,
        HistoryVerificationRendererView.ViewHolder>(Model.layoutId) {

    override fun bind(model: Model, holder: ViewHolder) {
        // These values are stored on the holder because the click listener was built before any
        // model existed and must read the current values when tapped.
        holder.verificationId = model.verificationId
        holder.isCompleted = model.isVerificationCompleted
        val binding = holder.binding

        val context = holder.itemView.context
        // The drawable is looked up from its resource id on every bind, using the item view's
        // context.
        binding.iconView.setImageDrawable(
            AppCompatResources.getDrawable(context, model.drawableResId)
        )
        binding.statusText.bindText(model.verificationStatus)
        binding.dateText.text = model.timeText
        binding.titleText.text = model.cryptoCode
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemHistoryVerificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding = binding,
            itemClickCallback = itemClickCallback
        )
    }

    data class Model(
        val verificationId: String,
        @DrawableRes val drawableResId: Int,
        val verificationStatus: UniText.Resource,
        val timeText: String,
        val cryptoCode: String,
        val isVerificationCompleted: Boolean,
    ) : RendererModel {
        override val layoutResId: Int
            get() = Companion.layoutId

        /**
         * The verification id is used as the item id, so two models with the same verificationId
         * count as the same row.
         */
        override val id: String
            get() = verificationId

        companion object {
            @JvmField
            val layoutId = R.layout.list_item_history_verification
        }
    }

    class ViewHolder(
        val binding: ListItemHistoryVerificationBinding,
        val itemClickCallback: (String,  isCompleted : Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This stays null until the first bind, and the listener ignores taps while it is null.
         */
        var verificationId: String? = null
        var isCompleted: Boolean = false

        init {
            // The tap passes the id together with isCompleted, for example ("abc", true) for a
            // completed verification.
            itemView.setOnClickListener {
                verificationId?.let {
                    itemClickCallback(it, isCompleted)
                }
            }
        }
    }
}
