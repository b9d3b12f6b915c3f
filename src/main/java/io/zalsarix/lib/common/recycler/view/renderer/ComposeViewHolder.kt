/*
 * Bare RecyclerView holder that wraps a given view and adds no fields.
 */
package io.zalsarix.lib.common.recycler.view.renderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
    view: View
) : RecyclerView.ViewHolder(
    view
)
