/*
 * Models whose id defaults to their layout resource id, as text.
 */
package io.zalsarix.lib.common.recycler.view.renderer

interface SingleRendererModel : RendererModel {
    override val id: String
        get() = layoutResId.toString()
}
